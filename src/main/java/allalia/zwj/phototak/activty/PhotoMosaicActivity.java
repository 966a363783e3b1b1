/*
 * Lets the user paint mosaic over one photo and save the result. start puts the photo path in the
 * intent. init decodes that photo and gives it to the MosaicView, then points both seek bars at
 * one listener that copies their values into the view. The minus and plus buttons only move a bar
 * by STEP, and the bar listener does the rest. Undo, clear and save all act on the MosaicView;
 * save passes its result bitmap to the base class, which writes it and closes the screen.
 */
package allalia.zwj.phototak.activty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import allalia.zwj.phototak.R;
import allalia.zwj.phototak.ad.BaseActivity;
import allalia.zwj.phototak.util.BitmapUtils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yyx.beautifylib.view.mosaic.MosaicView;

/**
 * Paints mosaic over a photo: the size bar sets the brush width, the strength bar the block size.
 */
public class PhotoMosaicActivity extends BaseActivity {
    /**
     * Intent extra key under which start stores the photo path and init reads it back.
     */
    static final String EXTRA_PATH = "path";
    /** Side the photo is decoded down to, so blocks stay visible and memory bounded. */
    private static final int MAX_SIDE = 1080;
    /**
     * Amount a minus or plus tap moves its bar; SeekBar.setProgress clamps to the bar's range, so
     * taps at either end change nothing.
     */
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
        topbar.setTitle("马赛克");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(v -> save());
        // decodeThumbnail halves the sample size until the smaller side is under twice MAX_SIDE;
        // e.g. a 4000x3000 photo: 3000/2 = 1500 >= 1080 gives sample 2, 3000/4 = 750 stops, so the
        // view gets 2000x1500.
        mMosaicView.setBitmap(BitmapUtils.decodeThumbnail(getIntent().getStringExtra(EXTRA_PATH), MAX_SIDE));
        // One listener serves both bars; it ignores which bar moved and re-applies both settings.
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
        // Setting a listener does not fire it, so this call gives the view the bars' starting
        // values.
        applySettings();
        mosaicBack.setOnClickListener(v -> mMosaicView.undo());
        mosaicClear.setOnClickListener(v -> mMosaicView.clear());
        showBanner(bannerView);
    }

    /** Brush width: 5 dp more than the size bar; block size: 5 photo pixels more than the strength bar. */
    private void applySettings() {
        // E.g. size progress 10 gives a 15 dp brush, converted to pixels for this screen; progress
        // 0 still gives 5, so neither value reaches zero.
        mMosaicView.setBrushWidth(QMUIDisplayHelper.dp2px(this, sizeSeekbar.getProgress() + 5));
        mMosaicView.setBlockSize(strenthSeekbar.getProgress() + 5);
    }

    /**
     * Maps each of the four step button ids to a STEP move of its bar; any other id is ignored.
     */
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

    private void save() {
        // When getResultBitmap returns null, nothing is saved and the screen stays open.
        Bitmap bitmap = mMosaicView.getResultBitmap();
        if (bitmap != null) {
            savePhoto(bitmap);
        }
    }
}
