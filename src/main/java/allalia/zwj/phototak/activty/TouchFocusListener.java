/*
 * One shared touch listener that asks CameraEngine to focus on each touch and returns false, so
 * the touch is not consumed and the view's own handling still runs.
 */
package allalia.zwj.phototak.activty;

import android.view.MotionEvent;
import android.view.View;

import com.zero.magicshow.core.camera.CameraEngine;

final class TouchFocusListener implements View.OnTouchListener {
   public static final TouchFocusListener INSTANCE = new TouchFocusListener();

   @Override
   public final boolean onTouch(View v, MotionEvent e) {
      CameraEngine.focus();
      return false;
   }
}
