/*
 * Fills ImageFilterActivity's top bar, filter list, editor and banner frame from the source view
 * by id. The editor and banner lookups must find an EditorView and a FrameLayout. Any missing id
 * or mismatched class makes the required lookup throw, naming the field from its quoted
 * description.
 */
package allalia.zwj.phototak.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import allalia.zwj.phototak.R;

import com.jfn.editorview.EditorView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ImageFilterActivity_ViewBinding implements Unbinder {
  public ImageFilterActivity_ViewBinding(ImageFilterActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.editorView = Utils.findRequiredViewAsType(source, R.id.editor, "field 'editorView'", EditorView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
