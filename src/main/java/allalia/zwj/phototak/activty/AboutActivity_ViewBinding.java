/*
 * Fills AboutActivity's two bound fields by finding each view by id in the source view and casting
 * it to the field's type. The quoted field names label the error if a lookup fails.
 */
package allalia.zwj.phototak.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import allalia.zwj.phototak.R;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    target.cancle = Utils.findRequiredViewAsType(source, R.id.cancle, "field 'cancle'", QMUIAlphaImageButton.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
