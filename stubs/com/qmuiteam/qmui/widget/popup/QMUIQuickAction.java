// Stand-in for QMUI's quick-action popup: a row of tappable icon-and-text cells shown below an anchor.
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUIQuickAction {

    /** One action: icon, text and tap listener. */
    public static class c {
        int icon;
        String text;
        h_2 listener;

        /** Sets the icon drawable resource. */
        public void a(int icon) {
            this.icon = icon;
        }

        /** Sets the tap listener. */
        public void b(h_2 listener) {
            this.listener = listener;
        }

        /** Sets the text shown under the icon. */
        public void c(String text) {
            this.text = text;
        }
    }

    /** Called when an action is tapped, with its index in the row. */
    public interface h_2 {
        void a(QMUIQuickAction action, c item, int index);
    }

    private final Context context;
    private final int cellWidth;
    private final int cellHeight;
    private final List<c> items = new ArrayList<>();
    private int bgColor = Color.WHITE;
    private int borderColor = Color.TRANSPARENT;
    private int radius;
    private int padding;
    private boolean shadow = true;
    private boolean animation = true;
    private PopupWindow window;

    QMUIQuickAction(Context context, int cellWidth, int cellHeight) {
        this.context = context;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
    }

    /** Background colour. */
    public void F(int color) {
        bgColor = color;
    }

    /** Border colour. */
    public void E(int color) {
        borderColor = color;
    }

    /** Corner radius in px. */
    public void P(int px) {
        radius = px;
    }

    /** Skin manager (accepted; the colours set here are kept). */
    public void j(h.e.a.n.h_2 skinManager) {
    }

    /** Padding around the row in px. */
    public void J(int px) {
        padding = px;
    }

    /** Shadow on or off. */
    public void D(boolean on) {
        shadow = on;
    }

    /** Show and hide animation on or off. */
    public void R(boolean on) {
        animation = on;
    }

    /** Adds an action. */
    public void Z(c item) {
        items.add(item);
    }

    /** Shows the actions in a row below the anchor. */
    public void d0(View anchor) {
        LinearLayout row = new LinearLayout(context);
        row.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(bgColor);
        bg.setCornerRadius(radius);
        bg.setStroke(1, borderColor);
        row.setBackground(bg);
        for (int i = 0; i < items.size(); i++) {
            c item = items.get(i);
            int index = i;
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(context);
            icon.setImageResource(item.icon);
            cell.addView(icon, new LinearLayout.LayoutParams(cellWidth / 2, cellWidth / 2));
            if (item.text != null) {
                TextView text = new TextView(context);
                text.setText(item.text);
                text.setGravity(Gravity.CENTER);
                cell.addView(text);
            }
            cell.setOnClickListener(v -> {
                if (item.listener != null) {
                    item.listener.a(this, item, index);
                }
            });
            row.addView(cell, new LinearLayout.LayoutParams(cellWidth, cellHeight));
        }
        window = new PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setElevation(shadow ? 8 * context.getResources().getDisplayMetrics().density : 0);
        if (!animation) {
            window.setAnimationStyle(0);
        }
        window.showAsDropDown(anchor);
    }

    /** Dismisses the popup. */
    public void b() {
        if (window != null) {
            window.dismiss();
        }
    }
}
