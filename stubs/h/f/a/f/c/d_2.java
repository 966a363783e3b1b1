// Stand-in for the camera library's context holder: the application context, set by App.
package h.f.a.f.c;

import android.content.Context;

public final class d_2 {

    public static Context a;

    private d_2() {
    }
}
