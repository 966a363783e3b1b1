// Stand-in for QMUI's popup factory: makes the quick-action popup.
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;

public final class QMUIPopups {

    private QMUIPopups() {
    }

    /** A quick-action popup whose cells are width x height px. */
    public static QMUIQuickAction quickAction(Context context, int width, int height) {
        return new QMUIQuickAction(context, width, height);
    }
}
