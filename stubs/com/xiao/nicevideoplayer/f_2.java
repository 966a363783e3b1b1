// Stand-in for the video player library's manager: knows the player that plays.
package com.xiao.nicevideoplayer;

public final class f_2 {
    private static final f_2 INSTANCE = new f_2();
    private NiceVideoPlayer current;

    public static f_2 a() {
        return INSTANCE;
    }

    /** Releases the player that plays, if any. */
    public void b() {
        if (current != null) {
            current.release();
            current = null;
        }
    }

    /** Makes {@code player} the current one, releasing another that played before. */
    void c(NiceVideoPlayer player) {
        if (current != player) {
            b();
            current = player;
        }
    }
}
