/*
 * One shared, stateless click listener; every click asks CameraEngine to switch cameras.
 */
package allalia.zwj.phototak.activty;

import android.view.View;

import com.zero.magicshow.core.camera.CameraEngine;

final class ActionClickListener implements View.OnClickListener {
   public static final ActionClickListener INSTANCE = new ActionClickListener();

   @Override
   public final void onClick(View it) {
      CameraEngine.switchCamera();
   }
}
