/*
 * Application subclass that stores itself in a static field during onCreate, loads secondary dex
 * files before startup, and initializes the storage, UI, permission, image and analytics libraries
 * once per process. It also builds paths for the app's temp, pictures and movies folders, creating
 * each folder when asked for it.
 */
package allalia.zwj.phototak;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import allalia.zwj.phototak.ad.AdConfig;
import allalia.zwj.phototak.util.AppInitializer;
import allalia.zwj.phototak.util.DirUtils;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;
import com.zero.magicshow.core.MagicParams;

import androidx.multidex.MultiDex;

import lib.permission.request.PermissionRequester;

import java.io.File;

import org.litepal.LitePal;

public class App extends Application {

    private static App instance;

    /**
     * Returns null until onCreate has stored the instance, so it can't be used from
     * attachBaseContext or by code that runs earlier.
     */
    public static App getContext() {
        return instance;
    }

    /**
     * SDCard缓存地址
     */
    public String getExternalCachePath() {
        // This is the app-specific cache directory on external storage, and getTempPath builds its
        // temp folder under it.
        return getExternalCacheDir().getAbsolutePath();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes held in secondary dex files can
        // load by the time startup code reaches them.
        MultiDex.install(this);
    }

    /**
     * 临时目录
     */
    public String getTempPath() {
        File tempPath = new File(getExternalCachePath() + "/temp");
        // Calls mkdirs when nothing exists at the path or when a plain file holds that name; the
        // path is returned whether or not mkdirs succeeds.
        if (!tempPath.exists() || tempPath.isFile()) {
            tempPath.mkdirs();
        }
        return tempPath.getAbsolutePath();
    }


    /**
     * 照片目录
     */
    public String getPicturesPath() {
        // Public Pictures folder plus a subfolder named after the app label, for example
        // "<Pictures>/<app name>", handed to DirUtils.createDir before it is returned.
        String pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + "/" + getText(R.string.app_name);
        DirUtils.createDir(pictures);
        return pictures;
    }

    /**
     * 视频目录
     */
    public String getMoviesPath() {
        String moviesPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath()
                + "/" + getText(R.string.app_name);
        DirUtils.createDir(moviesPath);
        return moviesPath;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so every initializer below and any later getContext caller sees a non-null
        // instance.
        instance = this;
        PermissionRequester.setDebugMode(true);
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);

        AppInitializer.init(this);

        MagicParams.context = this;
        // Only the pre-initialization call is made here, using the key from AdConfig and the
        // channel string resource.
        UMConfigure.preInit(this, AdConfig.umengAppKey, getString(R.string.channel));
    }
}
