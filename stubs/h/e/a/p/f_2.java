// Stand-in for QMUI's display helper: dp to px and the screen's size in pixels.
package h.e.a.p;

import android.content.Context;

public final class f_2 {

    private f_2() {
    }

    /** dp to px. */
    public static int a(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Screen height in px. */
    public static int g(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Screen width in px. */
    public static int h(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
