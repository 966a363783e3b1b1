package allalia.zwj.phototak.activty;

import android.widget.ImageView;

import allalia.zwj.phototak.R;
import allalia.zwj.phototak.ad.BaseActivity;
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
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(v -> save());
        ((ImageView) findViewById(R.id.iv_photo)).setImageBitmap(StickerData.bitmap);
    }

    private void save() {
        if (StickerData.bitmap != null) {
            savePhoto(StickerData.bitmap);
        }
    }
}
