package allalia.zwj.phototak.activty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import allalia.zwj.phototak.R;
import allalia.zwj.phototak.ad.BaseActivity;
import allalia.zwj.phototak.util.BitmapUtils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yyx.beautifylib.utils.ToastUtils;
import com.yyx.beautifylib.view.mosaic.MosaicView;

import h.e.a.p.f_2;

/**
 * Paints mosaic over a photo: the size bar sets the brush width, the strength bar the block size.
 */
public class PhotoMosaicActivity extends BaseActivity {
    static final String EXTRA_PATH = "path";
    /** Longest side the photo is decoded to, so blocks stay visible and memory bounded. */
    private static final int MAX_SIDE = 1600;
    private static final int STEP = 5;

    QMUITopBarLayout topbar;
    MosaicView mMosaicView;
    QMUIAlphaImageButton sizeMinus;
    QMUIAlphaImageButton sizePlus;
    QMUIAlphaImageButton strengthPlus;
    QMUIAlphaImageButton strengthMinus;
    SeekBar sizeSeekbar;
    SeekBar strenthSeekbar;
    QMUIAlphaImageButton mosaicBack;
    QMUIAlphaImageButton mosaicClear;
    ViewGroup bannerView;

    public static void start(Context context, String path) {
        Intent intent = new Intent(context, PhotoMosaicActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_mosaic;
    }

    @Override
    protected void init() {
        topbar.w("马赛克");
        topbar.r().setOnClickListener(v -> finish());
        topbar.v("保存", R.id.topbar_right_btn).setOnClickListener(v -> save());
        mMosaicView.setBitmap(decode(getIntent().getStringExtra(EXTRA_PATH)));
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                applySettings();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        sizeSeekbar.setOnSeekBarChangeListener(listener);
        strenthSeekbar.setOnSeekBarChangeListener(listener);
        applySettings();
        mosaicBack.setOnClickListener(v -> mMosaicView.undo());
        mosaicClear.setOnClickListener(v -> mMosaicView.clear());
        showBanner(bannerView);
    }

    /** Brush width: 5 dp more than the size bar; block size: 5 photo pixels more than the strength bar. */
    private void applySettings() {
        mMosaicView.setBrushWidth(f_2.a(this, sizeSeekbar.getProgress() + 5));
        mMosaicView.setBlockSize(strenthSeekbar.getProgress() + 5);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sizeMinus:
                sizeSeekbar.setProgress(sizeSeekbar.getProgress() - STEP);
                break;
            case R.id.sizePlus:
                sizeSeekbar.setProgress(sizeSeekbar.getProgress() + STEP);
                break;
            case R.id.strengthMinus:
                strenthSeekbar.setProgress(strenthSeekbar.getProgress() - STEP);
                break;
            case R.id.strengthPlus:
                strenthSeekbar.setProgress(strenthSeekbar.getProgress() + STEP);
                break;
        }
    }

    /** Decodes the photo scaled down by a power of two until its longest side fits MAX_SIDE. */
    private static Bitmap decode(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Writes the result on a worker thread, then tells the user and closes. */
    private void save() {
        Bitmap bitmap = mMosaicView.getResultBitmap();
        if (bitmap == null) {
            return;
        }
        showLoading("");
        new Thread(() -> {
            String path = BitmapUtils.saveBitmap(this, bitmap);
            BitmapUtils.notifyGallery(this, path);
            runOnUiThread(() -> {
                hideLoading();
                ToastUtils.toast(this, "保存成功");
                finish();
            });
        }).start();
    }
}
