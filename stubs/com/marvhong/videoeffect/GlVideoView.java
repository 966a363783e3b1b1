// Stand-in for the video effect library's GL video view: hands a SurfaceTexture to its callback.
package com.marvhong.videoeffect;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A plain view that makes a SurfaceTexture once attached and hands it to the callback on the main thread. */
public class GlVideoView extends FrameLayout {
    private a callback;
    private SurfaceTexture texture;

    public GlVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the callback; it gets the texture once the view is attached (at once if it already is). */
    public void b(a cb) {
        callback = cb;
        if (isAttachedToWindow()) {
            post(this::deliver);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(this::deliver);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (texture != null) {
            texture.release();
            texture = null;
        }
    }

    private void deliver() {
        if (callback != null && texture == null && isAttachedToWindow()) {
            texture = new SurfaceTexture(0);
            callback.a(texture);
        }
    }
}
