// Stand-in for QMUI's dialog action: a labelled button of a QMUIDialog and what it does.
package com.qmuiteam.qmui.widget.dialog;

public class QMUIDialogAction {

    /** Hears a tap on the action with the dialog and the action's index. */
    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }

    final String text;
    final ActionListener listener;

    public QMUIDialogAction(String text, ActionListener listener) {
        this.text = text;
        this.listener = listener;
    }
}
