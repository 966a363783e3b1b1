package allalia.zwj.phototak.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import allalia.zwj.phototak.R;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Assigns etContent, cancle, tijiao and topBar from another class, so they must keep package
 * visibility; topBar comes from the id topbar.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    target.topBar = Utils.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.cancle = Utils.c(source, R.id.cancle, "field 'cancle'", QMUIAlphaImageButton.class);
    target.tijiao = Utils.c(source, R.id.tijiao, "field 'tijiao'", TextView.class);
    target.etContent = Utils.c(source, R.id.etContent, "field 'etContent'", EditText.class);
  }
}
