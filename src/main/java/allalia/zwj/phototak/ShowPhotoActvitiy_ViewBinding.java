/*
 * ButterKnife-style binder for ShowPhotoActvitiy that finds the top bar, grid, empty view and
 * banner container by id and assigns them to the target's fields. No click listeners are attached
 * here.
 */
package allalia.zwj.phototak;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ShowPhotoActvitiy_ViewBinding implements Unbinder {
  public ShowPhotoActvitiy_ViewBinding(ShowPhotoActvitiy target,
      View view) {
    target.topBar=Utils.findRequiredViewAsType(view,R.id.topBar,"field 'topBar'",QMUITopBarLayout.class);
    target.list=Utils.findRequiredViewAsType(view,R.id.recycler_picker_video,"field 'list'",RecyclerView.class);
    target.empty_view=Utils.findRequiredViewAsType(view,R.id.empty_view,"field 'empty_view'",QMUIEmptyView.class);
    target.bannerView=Utils.findRequiredViewAsType(view,R.id.bannerView,"field 'bannerView'",ViewGroup.class);
  }
  /**
   * Empty, so the bound fields keep their views after unbinding.
   */
  public void unbind(){
  }
}
