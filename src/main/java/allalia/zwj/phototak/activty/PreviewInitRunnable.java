package allalia.zwj.phototak.activty;

import h.f.a.g.a.a;

/**
 * Shared instance posted two seconds after the camera view is created.
 */
final class PreviewInitRunnable implements Runnable {
   public static final PreviewInitRunnable INSTANCE = new PreviewInitRunnable();

   @Override
   public final void run() {
      a.a();
   }
}
