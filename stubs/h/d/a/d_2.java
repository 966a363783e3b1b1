// Stand-in for the permission library's default denial handling: it does nothing.
package h.d.a;

import java.util.List;

public final class d_2 {

    private d_2() {
    }

    public static void a(e_2 callback, List permissions, boolean never) {
    }
}
