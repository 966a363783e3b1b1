/*
 * ButterKnife-style binder for MainActivity. It finds each view by id in the given root, casts it
 * to the field's type and assigns it to the target. The setting, photoIcon and photoStrar views
 * each get a DebouncingOnClickListener that forwards to target.onClick, which tells them apart by
 * view id. The list and bannerView are bound without listeners.
 */
package allalia.zwj.phototak;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(final MainActivity target,
      View view) {
    // The description string names both the field and the click method, so a missing id produces
    // an error that names what needed it.
    View view1=Utils.findRequiredView(view,R.id.setting,"field 'setting' and method 'onClick'");
    target.setting=Utils.castView(view1,R.id.setting,"field 'setting'",QMUIAlphaImageButton.class);
    view1.setOnClickListener(new DebouncingOnClickListener(){
    	public void doClick(View view){
    		target.onClick(view);
    	}
    });
    View view2=Utils.findRequiredView(view,R.id.photoIcon,"field 'photoIcon' and method 'onClick'");
    target.photoIcon=Utils.castView(view2,R.id.photoIcon,"field 'photoIcon'",ImageView.class);
    view2.setOnClickListener(new DebouncingOnClickListener(){
    	public void doClick(View view){
    		target.onClick(view);
    	}
    });
    target.list=Utils.findRequiredViewAsType(view,R.id.list,"field 'list'",RecyclerView.class);
    View view3=Utils.findRequiredView(view,R.id.photoStrar,"field 'photoStrar' and method 'onClick'");
    target.photoStrar=Utils.castView(view3,R.id.photoStrar,"field 'photoStrar'",QMUIAlphaImageButton.class);
    view3.setOnClickListener(new DebouncingOnClickListener(){
    	public void doClick(View view){
    		target.onClick(view);
    	}
    });
    target.bannerView=Utils.findRequiredViewAsType(view,R.id.bannerView,"field 'bannerView'",ViewGroup.class);
  }
  /**
   * Empty, so the fields and click listeners set in the constructor stay in place after unbinding.
   */
  public void unbind(){
  }
}
