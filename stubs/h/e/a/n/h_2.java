// Stand-in for QMUI's skin manager: one shared instance; popups accept it and keep their own colours.
package h.e.a.n;

import android.content.Context;

public final class h_2 {

    private static h_2 instance;

    private h_2() {
    }

    /** The shared skin manager. */
    public static h_2 h(Context context) {
        if (instance == null) {
            instance = new h_2();
        }
        return instance;
    }
}
