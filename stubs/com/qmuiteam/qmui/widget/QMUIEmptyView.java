// Stand-in for QMUI's empty view: an optional spinner, a title, a detail line and a button.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class QMUIEmptyView extends LinearLayout {

    private final ProgressBar loading;
    private final TextView title;
    private final TextView detail;
    private final Button button;

    public QMUIEmptyView(Context context) {
        this(context, null);
    }

    public QMUIEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        loading = new ProgressBar(context);
        title = new TextView(context);
        title.setTextColor(Color.DKGRAY);
        detail = new TextView(context);
        detail.setTextColor(Color.GRAY);
        button = new Button(context);
        addView(loading);
        addView(title);
        addView(detail);
        addView(button);
        setShown(loading, false);
        setShown(title, null);
        setShown(detail, null);
        setShown(button, null);
    }

    /** Hides the whole view. */
    public void hide() {
        // Only hides; QMUI's hide also clears the spinner, texts and button.
        setVisibility(GONE);
    }

    /** Shows the view with a spinner or not, a title, a detail line and a button with its listener. */
    public void show(boolean showLoading, String titleText, String detailText, String buttonText,
                  View.OnClickListener onButtonClick) {
        setShown(loading, showLoading);
        setShown(title, titleText);
        setShown(detail, detailText);
        setShown(button, buttonText);
        button.setOnClickListener(onButtonClick);
        setVisibility(VISIBLE);
    }

    private static void setShown(View view, boolean visible) {
        view.setVisibility(visible ? VISIBLE : GONE);
    }

    private static void setShown(TextView view, String text) {
        view.setText(text);
        setShown(view, text != null);
    }
}
