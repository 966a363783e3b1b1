/*
 * Assigns the cancel button to SettingActivity's field and gives four row views debounced click
 * listeners that all forward to viewClick. Each id must exist under source or Utils throws. unbind
 * does nothing, so the field and listeners remain after it.
 */
package allalia.zwj.phototak.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import allalia.zwj.phototak.R;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    target.cancle = Utils.findRequiredViewAsType(source, R.id.cancle, "field 'cancle'", QMUIAlphaImageButton.class);
    // One local is reused for each of the four views, since each only needs a listener attached.
    View view;
    // The description text is only used in the error Utils raises when the id is missing.
    view = Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.policy, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAbout, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
  }

  /**
   * The field and the four listeners are left as they are.
   */
  @Override
  public void unbind() {
  }
}
