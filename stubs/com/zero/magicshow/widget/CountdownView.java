// Stand-in for the camera library's countdown text: shows the seconds left, one a second, then calls back.
package com.zero.magicshow.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

public class CountdownView extends TextView {

    /** Called when a countdown reaches zero. */
    public interface c {
        void a();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private c listener;
    private int left;
    /** The text shown before the countdown, put back when it ends. */
    private CharSequence before;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(c listener) {
        this.listener = listener;
    }

    /** Counts down from seconds on the main looper, then calls the listener; a new call restarts it. */
    public void q(int seconds) {
        if (left <= 0) {
            before = getText();
        }
        handler.removeCallbacks(tick);
        left = seconds + 1;
        tick();
    }

    private void tick() {
        left--;
        if (left > 0) {
            setText(String.valueOf(left));
            handler.postDelayed(tick, 1000);
            return;
        }
        setText(before);
        if (listener != null) {
            listener.a();
        }
    }
}
