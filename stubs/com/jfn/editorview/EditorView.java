// Stand-in for the filter editor view: shows a photo and renders it through a lookup-table
// filter (512x512 PNG of 8x8 tiles of 64x64; blue picks the tile, red and green the pixel).
package com.jfn.editorview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class EditorView extends ImageView {

    /** Told once the view has been laid out and can show a photo. */
    public interface g_2 {
        void a();
    }

    /** Receives the rendered bitmap. */
    public interface f_2 {
        void a(Bitmap bitmap);
    }

    private g_2 surfaceListener;
    private boolean created;
    private Bitmap source;
    private Bitmap lut;
    private Bitmap rendered;

    public EditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSurfaceCreatedListener(g_2 listener) {
        surfaceListener = listener;
        if (created && listener != null) {
            post(listener::a);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!created && right > left && bottom > top) {
            created = true;
            if (surfaceListener != null) {
                post(surfaceListener::a);
            }
        }
    }

    /** Sets the photo and shows it as it is until the next {@link #g()}. */
    public void setBitmap(Bitmap bitmap) {
        source = bitmap;
        rendered = bitmap;
        setImageBitmap(bitmap);
    }

    /** Sets the lookup table; name is only a label. */
    public void i(Bitmap table, String name) {
        lut = table;
    }

    /** Clears the filter. */
    public void h() {
        lut = null;
    }

    /** Renders the photo through the current filter and shows the result. */
    public void g() {
        if (source == null) {
            return;
        }
        rendered = lut == null ? source : applyLut(source, lut);
        setImageBitmap(rendered);
    }

    /** Hands the last rendered bitmap to the callback. */
    public void f(f_2 callback) {
        callback.a(rendered);
    }

    private static Bitmap applyLut(Bitmap src, Bitmap table) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        int[] t = new int[512 * 512];
        table.getPixels(t, 0, 512, 0, 0, 512, 512);
        for (int k = 0; k < px.length; k++) {
            int c = px[k];
            int r = to64(c >> 16 & 0xff), g = to64(c >> 8 & 0xff), b = to64(c & 0xff);
            int x = (b % 8) * 64 + r, y = (b / 8) * 64 + g;
            px[k] = (c & 0xff000000) | (t[y * 512 + x] & 0xffffff);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    /** 0..255 to 0..63, rounded to nearest, so a table built with the inverse rounding is exact. */
    private static int to64(int v) {
        return (v * 63 + 127) / 255;
    }
}
