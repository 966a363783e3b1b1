// Stand-in for the video effect library's surface callback.
package com.marvhong.videoeffect;

import android.graphics.SurfaceTexture;

public interface a {
    /** The view's surface is ready for a player. */
    void a(SurfaceTexture texture);
}
