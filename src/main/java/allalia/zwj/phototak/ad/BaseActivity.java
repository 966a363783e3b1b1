package allalia.zwj.phototak.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;


import allalia.zwj.phototak.util.BitmapUtils;
import allalia.zwj.phototak.util.PermissionUtils;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import lib.permission.request.PermissionRequester;

/**
 * The one base of every screen: sets the layout, binds the views, then runs init() and initData().
 * It also holds the ad calls, the tip, the loading dialog and the permission request.
 */
public abstract class BaseActivity extends Activity {

    protected Context context;
    protected Activity activity;
    private Unbinder unbinder;
    private Dialog loadingDialog;

    protected abstract int getLayoutId();

    protected void init() {
    }

    protected void initData() {
    }

    /** Runs once the permissions asked with requestPermission are granted. */
    protected void loadData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        init();
        initData();
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    protected void handleBackPress() {
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionRequester.onResult(this, requestCode, permissions, grantResults);
    }

    /** Asks for the permissions; loadData() runs when all are granted. */
    protected void requestPermission(String... permissions) {
        PermissionUtils.request(this, this::loadData, permissions);
    }

    /** Shows the banner ad in the container. */
    protected void showBanner(ViewGroup container) {
        BannerAdManager.getInstance().show(container);
    }

    /** Shows the interstitial ad: there is none, so it reports closed at once. */
    protected void showAd() {
        onAdClosed();
    }

    protected void onAdClosed() {
    }

    /** A short tip shown just below the anchor view. */
    protected void showTip(View anchor, String text) {
        Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, location[1] + anchor.getHeight());
        toast.show();
    }

    /** A dialog with a spinner and the text, until hideLoading. */
    protected void showLoading(String text) {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setCancelable(false);
        }
        LinearLayout content = new LinearLayout(this);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.addView(new ProgressBar(this));
        TextView message = new TextView(this);
        message.setText(text);
        content.addView(message);
        loadingDialog.setContentView(content);
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Writes the photo into the pictures folder off the main thread, tells the gallery, toasts 保存成功 and closes. */
    protected void savePhoto(Bitmap bitmap) {
        showLoading("保存中...");
        new Thread(() -> {
            BitmapUtils.notifyGallery(this, BitmapUtils.saveBitmap(this, bitmap));
            runOnUiThread(() -> {
                hideLoading();
                Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
                finish();
            });
        }).start();
    }
}
