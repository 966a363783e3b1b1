// Stand-in for the camera library's sticker layer: an empty transparent view that can be drawn to a bitmap.
package com.zero.magicshow.stickers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class StickerView extends View {

    private boolean locked;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The layer drawn into a transparent ARGB bitmap of its size (at least 1x1). */
    public Bitmap j() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()),
                Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Locks or unlocks editing of the layer. */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /** Redraws the layer. */
    public void s() {
        invalidate();
    }
}
