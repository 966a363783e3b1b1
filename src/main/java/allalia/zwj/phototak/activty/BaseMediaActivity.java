/*
 * Base for screens that edit a video handed over in the launching intent: a subclass calls
 * loadMediaModel to read the MediaModel extra, and reaches saveVideo only through
 * requestStoragePermission, which first asks for external storage read and write access.
 */
package allalia.zwj.phototak.activty;

import android.widget.Toast;

import allalia.zwj.phototak.ad.BaseActivity;
import allalia.zwj.phototak.entity.MediaModel;
import allalia.zwj.phototak.util.PermissionUtils;

import java.io.Serializable;

public abstract class BaseMediaActivity extends BaseActivity {
    protected MediaModel mediaModel;

    protected final MediaModel getMediaModel() {
        return mediaModel;
    }

    /**
     * Returns false and closes the screen with an error toast when the "MediaModel" extra is
     * missing or of another type, so callers must stop their setup on false.
     */
    protected final boolean loadMediaModel() {
        Serializable serializableExtra = this.getIntent().getSerializableExtra("MediaModel");
        if (serializableExtra != null && serializableExtra instanceof MediaModel) {
            mediaModel = (MediaModel) serializableExtra;
            return true;
        } else {
            Toast.makeText(this, "视频有误！", Toast.LENGTH_SHORT).show();
            finish();
            return false;
        }
    }

    protected abstract void saveVideo();

    protected final void requestStoragePermission() {
        PermissionUtils.request(this, new PermissionUtils.Callback() {
            @Override
            public void onGranted() {
                saveVideo();
            }
        }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }
}
