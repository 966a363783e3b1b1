package allalia.zwj.phototak.activty;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.Toast;

import allalia.zwj.phototak.R;
import allalia.zwj.phototak.ad.BaseActivity;
import allalia.zwj.phototak.util.BitmapUtils;
import allalia.zwj.phototak.util.StickerData;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Shows the photo just taken (StickerData.bitmap). Back returns to the camera; 保存 writes it to the
 * pictures folder, tells the gallery and closes.
 */
public class PhotoActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.r().setOnClickListener(v -> finish());
        topBar.v("保存", R.id.topbar_right_btn).setOnClickListener(v -> save());
        ((ImageView) findViewById(R.id.iv_photo)).setImageBitmap(StickerData.bitmap);
    }

    /** Saves on a worker thread, then toasts and closes on the UI thread. */
    private void save() {
        Bitmap bitmap = StickerData.bitmap;
        if (bitmap == null) {
            return;
        }
        showLoading("保存中");
        new Thread(() -> {
            String path = BitmapUtils.saveBitmap(context, bitmap);
            BitmapUtils.notifyGallery(context, path);
            runOnUiThread(() -> {
                hideLoading();
                Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                finish();
            });
        }).start();
    }
}
