package allalia.zwj.phototak;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Fills target's fields from the inflated view. setting, photoIcon and photoStrar all forward
   * clicks to one onClick, which switches on the view id.
   */
  public MainActivity_ViewBinding(final MainActivity target,
      View view) {
    View view1=c.b(view,R.id.setting,"field 'setting' and method 'onClick'");
    target.setting=c.a(view1,R.id.setting,"field 'setting'",QMUIAlphaImageButton.class);
    view1.setOnClickListener(new b(){
    	public void a(View view){
    		target.onClick(view);
    	}
    });
    View view2=c.b(view,R.id.photoIcon,"field 'photoIcon' and method 'onClick'");
    target.photoIcon=c.a(view2,R.id.photoIcon,"field 'photoIcon'",ImageView.class);
    view2.setOnClickListener(new b(){
    	public void a(View view){
    		target.onClick(view);
    	}
    });
    // list and bannerView are bound without click listeners.
    target.list=c.c(view,R.id.list,"field 'list'",RecyclerView.class);
    View view3=c.b(view,R.id.photoStrar,"field 'photoStrar' and method 'onClick'");
    target.photoStrar=c.a(view3,R.id.photoStrar,"field 'photoStrar'",QMUIAlphaImageButton.class);
    view3.setOnClickListener(new b(){
    	public void a(View view){
    		target.onClick(view);
    	}
    });
    target.bannerView=c.c(view,R.id.bannerView,"field 'bannerView'",ViewGroup.class);
  }
  /**
   * Nothing is cleared, so the bound fields keep their views.
   */
  public void unbind(){
  }
}
