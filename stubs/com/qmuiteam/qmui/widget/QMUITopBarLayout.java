// Stand-in for QMUI's top bar: a title in the middle, image and text buttons on the left and right.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class QMUITopBarLayout extends RelativeLayout {

    private final LinearLayout left;
    private final LinearLayout right;
    private final TextView title;

    public QMUITopBarLayout(Context context) {
        this(context, null);
    }

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        left = addSide(ALIGN_PARENT_LEFT);
        right = addSide(ALIGN_PARENT_RIGHT);
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTextColor(Color.WHITE);
        title.setSingleLine();
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(title, lp);
    }

    private LinearLayout addSide(int rule) {
        LinearLayout side = new LinearLayout(getContext());
        side.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(rule);
        addView(side, lp);
        return side;
    }

    /** Sets the title and returns its view. */
    public TextView setTitle(String text) {
        title.setText(text);
        return title;
    }

    /** Adds the back button on the left. */
    public ImageButton addLeftBackImageButton() {
        // Uses a platform icon and a fresh generated id, where QMUI uses its own back drawable and
        // a fixed back-button id.
        return addLeftImageButton(android.R.drawable.ic_media_previous, View.generateViewId());
    }

    /** Adds an image button on the left. */
    public QMUIAlphaImageButton addLeftImageButton(int drawableRes, int id) {
        return addImageButton(left, drawableRes, id);
    }

    /** Adds an image button on the right. */
    public QMUIAlphaImageButton addRightImageButton(int drawableRes, int id) {
        return addImageButton(right, drawableRes, id);
    }

    /** Adds a text button on the right. */
    public Button addRightTextButton(String text, int id) {
        Button button = new Button(getContext());
        button.setId(id);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(Color.TRANSPARENT);
        right.addView(button, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return button;
    }

    /** Sets the alpha (0 to 255) of the bar's background. */
    public void setBackgroundAlpha(int alpha) {
        if (getBackground() != null) {
            getBackground().mutate().setAlpha(alpha);
        }
    }

    private QMUIAlphaImageButton addImageButton(LinearLayout side, int drawableRes, int id) {
        QMUIAlphaImageButton button = new QMUIAlphaImageButton(getContext());
        button.setId(id);
        button.setImageResource(drawableRes);
        button.setBackgroundColor(Color.TRANSPARENT);
        int size = QMUIDisplayHelper.dp2px(getContext(), 48);
        side.addView(button, new LinearLayout.LayoutParams(size, size));
        return button;
    }
}
