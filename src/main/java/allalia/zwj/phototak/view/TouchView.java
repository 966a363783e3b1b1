/*
 * Lets a view be dragged by the finger and classifies its centre against a rectangle after every
 * move. Down stores the raw screen position. Each move shifts the translation by the raw delta,
 * recomputes the centre in parent coordinates, updates the out-of-limits flag, and then notifies
 * the limits listener before the touch listener. Up and cancel only forward to the touch listener.
 * Limits start as the whole int range, so every centre counts as inside until setLimitsX or
 * setLimitsY narrows them.
 */
package allalia.zwj.phototak.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * A view that follows the finger. While dragged it reports whether its centre (in its parent's
 * coordinates) is inside the limits set with setLimitsX and setLimitsY.
 */
public class TouchView extends View {

    public interface OnLimitsListener {
        void onInnerLimits(float px, float py);

        void onOutLimits(float px, float py);
    }

    public interface OnTouchListener {
        void onDown(TouchView view, MotionEvent event);

        void onMove(TouchView view, MotionEvent event);

        void onUp(TouchView view, MotionEvent event);
    }

    private int minX = Integer.MIN_VALUE;
    private int maxX = Integer.MAX_VALUE;
    private int minY = Integer.MIN_VALUE;
    private int maxY = Integer.MAX_VALUE;
    private float lastX;
    private float lastY;
    private boolean outLimits;
    private OnLimitsListener limitsListener;
    private OnTouchListener touchListener;

    public TouchView(Context context) {
        super(context);
    }

    /**
     * Both bounds are inclusive: a centre equal to min or max counts as inside. Nothing checks min
     * against max; with min greater than max, every position is outside.
     */
    public void setLimitsX(int min, int max) {
        minX = min;
        maxX = max;
    }

    public void setLimitsY(int min, int max) {
        minY = min;
        maxY = max;
    }

    public void setOnLimitsListener(OnLimitsListener listener) {
        limitsListener = listener;
    }

    public void setOnTouchListener(OnTouchListener listener) {
        touchListener = listener;
    }

    /** Whether the centre was outside the limits at the last move. */
    public boolean isOutLimits() {
        return outLimits;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are screen-based, so they stay stable while the view moves under
                // the finger; local coordinates would shift with each new translation.
                lastX = event.getRawX();
                lastY = event.getRawY();
                if (touchListener != null) {
                    touchListener.onDown(this, event);
                }
                // Returning true claims the gesture, so the later move and up events are delivered
                // to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(getTranslationX() + event.getRawX() - lastX);
                setTranslationY(getTranslationY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                // getX already includes the translation just applied, so the centre follows the
                // new position: left 100, translation 20 and width 40 give px 140.
                float px = getX() + getWidth() / 2f;
                float py = getY() + getHeight() / 2f;
                outLimits = px < minX || px > maxX || py < minY || py > maxY;
                if (limitsListener != null) {
                    if (outLimits) {
                        limitsListener.onOutLimits(px, py);
                    } else {
                        limitsListener.onInnerLimits(px, py);
                    }
                }
                if (touchListener != null) {
                    touchListener.onMove(this, event);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchListener != null) {
                    touchListener.onUp(this, event);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
