// Stand-in for the quick adapter's item click listener.
package h.a.a.a.a.c;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(h.a.a.a.a.BaseQuickAdapter<?, ?> adapter, View view, int position);
}
