// Stand-in for the camera library's preview view: a plain SurfaceView whose capture is a blank frame.
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.SurfaceView;

public class MagicCameraView extends SurfaceView {

    /** Receives a captured frame. */
    public interface e_2 {
        void a(Bitmap bitmap, int width, int height);
    }

    public MagicCameraView(Context context) {
        super(context);
    }

    /** Captures: hands a plain grey ARGB frame of the view's size (at least 1x1) to the callback. */
    public void m(e_2 callback) {
        int w = Math.max(1, getWidth());
        int h = Math.max(1, getHeight());
        Bitmap frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        callback.a(frame, w, h);
    }
}
