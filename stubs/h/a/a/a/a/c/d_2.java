// Stand-in for the quick adapter's item click listener.
package h.a.a.a.a.c;

import android.view.View;

public interface d_2 {
    void a(h.a.a.a.a.a<?, ?> adapter, View view, int position);
}
