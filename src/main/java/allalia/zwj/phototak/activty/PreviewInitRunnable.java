/*
 * One shared, stateless task that asks CameraEngine to focus; the camera screen posts it once, two
 * seconds after building the preview.
 */
package allalia.zwj.phototak.activty;

import com.zero.magicshow.core.camera.CameraEngine;

final class PreviewInitRunnable implements Runnable {
   public static final PreviewInitRunnable INSTANCE = new PreviewInitRunnable();

   @Override
   public final void run() {
      CameraEngine.focus();
   }
}
