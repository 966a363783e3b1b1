/*
 * Binds the mosaic editor's views into a PhotoMosaicActivity: the top bar, the MosaicView, two
 * seek bars, the back and clear buttons, the banner container, and four size and strength buttons.
 * Each view is looked up under source by id and cast to its field's type. Utils throws when a
 * required id is absent, so binding fails at once rather than leaving a null field. The four
 * buttons also get debounced click listeners that all forward to target.onClick. unbind has an
 * empty body, so the fields and listeners stay in place after it is called.
 */
package allalia.zwj.phototak.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import allalia.zwj.phototak.R;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yyx.beautifylib.view.mosaic.MosaicView;

public class PhotoMosaicActivity_ViewBinding implements Unbinder {
  public PhotoMosaicActivity_ViewBinding(PhotoMosaicActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.mMosaicView = Utils.findRequiredViewAsType(source, R.id.mv_picture_edit, "field 'mMosaicView'", MosaicView.class);
    // One local is reused for each button, because both the field cast and the listener need the
    // same found view.
    View view;
    view = Utils.findRequiredView(source, R.id.sizeMinus, "field 'sizeMinus' and method 'onClick'");
    target.sizeMinus = Utils.castView(view, R.id.sizeMinus, "field 'sizeMinus'", QMUIAlphaImageButton.class);
    // All four buttons share target.onClick, so that method has to tell them apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sizePlus, "field 'sizePlus' and method 'onClick'");
    target.sizePlus = Utils.castView(view, R.id.sizePlus, "field 'sizePlus'", QMUIAlphaImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.strengthPlus, "field 'strengthPlus' and method 'onClick'");
    target.strengthPlus = Utils.castView(view, R.id.strengthPlus, "field 'strengthPlus'", QMUIAlphaImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.strengthMinus, "field 'strengthMinus' and method 'onClick'");
    target.strengthMinus = Utils.castView(view, R.id.strengthMinus, "field 'strengthMinus'", QMUIAlphaImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.sizeSeekbar = Utils.findRequiredViewAsType(source, R.id.sizeSeekbar, "field 'sizeSeekbar'", SeekBar.class);
    target.strenthSeekbar = Utils.findRequiredViewAsType(source, R.id.strenthSeekbar, "field 'strenthSeekbar'", SeekBar.class);
    target.mosaicBack = Utils.findRequiredViewAsType(source, R.id.mosaicBack, "field 'mosaicBack'", QMUIAlphaImageButton.class);
    target.mosaicClear = Utils.findRequiredViewAsType(source, R.id.mosaicClear, "field 'mosaicClear'", QMUIAlphaImageButton.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
  }

  /**
   * Nothing is cleared here: target keeps its view references and the buttons keep their
   * listeners.
   */
  @Override
  public void unbind() {
  }
}
