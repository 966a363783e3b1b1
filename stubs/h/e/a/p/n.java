// Stand-in for QMUI's view helper: slides a view in (shown) or out (gone) by its own size.
package h.e.a.p;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public final class n {

    private n() {
    }

    /** Shows the view, sliding it in along the direction over duration ms when animate is set. */
    public static void i(View view, int duration, Animation.AnimationListener listener, boolean animate,
            e_2 direction) {
        view.clearAnimation();
        view.setVisibility(View.VISIBLE);
        if (animate) {
            slide(view, duration, listener, -direction.dx, -direction.dy, 0, 0, false);
        }
    }

    /** Slides a shown view out along the direction over duration ms (when animate is set), then hides it. */
    public static void j(View view, int duration, Animation.AnimationListener listener, boolean animate,
            e_2 direction) {
        view.clearAnimation();
        if (animate && view.getVisibility() == View.VISIBLE) {
            slide(view, duration, listener, 0, 0, direction.dx, direction.dy, true);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private static void slide(View view, int duration, Animation.AnimationListener listener, float fromX,
            float fromY, float toX, float toY, boolean hide) {
        int self = Animation.RELATIVE_TO_SELF;
        TranslateAnimation anim = new TranslateAnimation(self, fromX, self, toX, self, fromY, self, toY);
        anim.setDuration(duration);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
                if (listener != null) {
                    listener.onAnimationStart(a);
                }
            }

            @Override
            public void onAnimationEnd(Animation a) {
                if (hide) {
                    view.setVisibility(View.GONE);
                }
                if (listener != null) {
                    listener.onAnimationEnd(a);
                }
            }

            @Override
            public void onAnimationRepeat(Animation a) {
                if (listener != null) {
                    listener.onAnimationRepeat(a);
                }
            }
        });
        view.startAnimation(anim);
    }
}
