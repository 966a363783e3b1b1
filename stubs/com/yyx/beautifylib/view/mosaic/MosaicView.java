// Stand-in for the mosaic view: shows a photo scaled to fit; each finger stroke pixelates, in the
// photo's own pixels, the blocks that its brush covers. Strokes are kept for undo and clear.
package com.yyx.beautifylib.view.mosaic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MosaicView extends View {

    /** One finger stroke in photo coordinates, with the brush radius and block size it had. */
    private static class Stroke {
        final List<float[]> points = new ArrayList<>();
        final float radius;
        final int block;

        Stroke(float radius, int block) {
            this.radius = radius;
            this.block = block;
        }
    }

    private final List<Stroke> strokes = new ArrayList<>();
    private final RectF dst = new RectF();
    private Bitmap source;
    private Bitmap result;
    private int[] pixels;
    private int brushWidth = 40;
    private int blockSize = 20;
    private Stroke current;

    public MosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the photo and drops all strokes. */
    public void setBitmap(Bitmap bitmap) {
        source = bitmap;
        strokes.clear();
        rebuild();
    }

    /** Brush width in view pixels (at least 1), used by the strokes that start after this. */
    public void setBrushWidth(int px) {
        brushWidth = Math.max(1, px);
    }

    /** Mosaic block size in photo pixels (at least 2), used by the strokes that start after this. */
    public void setBlockSize(int px) {
        blockSize = Math.max(2, px);
    }

    /** Removes the last stroke. */
    public void undo() {
        if (!strokes.isEmpty()) {
            strokes.remove(strokes.size() - 1);
            rebuild();
        }
    }

    /** Removes all strokes. */
    public void clear() {
        strokes.clear();
        rebuild();
    }

    /** The photo with the mosaic, at the photo's size (null without a photo). */
    public Bitmap getResultBitmap() {
        return result == null ? null : result.copy(Bitmap.Config.ARGB_8888, false);
    }

    private void rebuild() {
        current = null;
        if (source == null) {
            result = null;
            pixels = null;
        } else {
            int w = source.getWidth(), h = source.getHeight();
            pixels = new int[w * h];
            source.getPixels(pixels, 0, w, 0, 0, w, h);
            for (Stroke s : strokes) {
                for (int k = 0; k < s.points.size(); k++) {
                    paint(s, k);
                }
            }
            result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            result.setPixels(pixels, 0, w, 0, 0, w, h);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (result != null && fit()) {
            canvas.drawBitmap(result, null, dst, null);
        }
    }

    /** Places the photo centred and scaled to fit; false before layout. */
    private boolean fit() {
        int w = getWidth(), h = getHeight();
        if (source == null || w == 0 || h == 0) {
            return false;
        }
        float scale = Math.min((float) w / source.getWidth(), (float) h / source.getHeight());
        float dw = source.getWidth() * scale, dh = source.getHeight() * scale;
        dst.set((w - dw) / 2, (h - dh) / 2, (w + dw) / 2, (h + dh) / 2);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (source == null || !fit()) {
            return false;
        }
        float scale = dst.width() / source.getWidth();
        float[] p = {(e.getX() - dst.left) / scale, (e.getY() - dst.top) / scale};
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            current = new Stroke(brushWidth / 2f / scale, blockSize);
            strokes.add(current);
        }
        boolean ends = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        if (current != null && (ends || action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
            addPoint(p);
        }
        if (ends) {
            current = null;
        }
        return true;
    }

    private void addPoint(float[] p) {
        current.points.add(p);
        int w = source.getWidth();
        int[] box = paint(current, current.points.size() - 1);
        result.setPixels(pixels, box[1] * w + box[0], w, box[0], box[1], box[2] - box[0], box[3] - box[1]);
        invalidate();
    }

    /**
     * Pixelates the blocks that the brush covers on its way from the stroke's point k - 1 to point
     * k, stepping half a block at a time; returns the changed box {x0, y0, x1, y1}.
     */
    private int[] paint(Stroke s, int k) {
        float[] b = s.points.get(k), a = k == 0 ? b : s.points.get(k - 1);
        int n = s.block, w = source.getWidth(), h = source.getHeight();
        int steps = 1 + (int) (Math.hypot(b[0] - a[0], b[1] - a[1]) * 2 / n);
        int[] box = {w, h, 0, 0};
        for (int i = 0; i < steps; i++) {
            float x = b[0] + (a[0] - b[0]) * i / steps, y = b[1] + (a[1] - b[1]) * i / steps;
            for (int by = Math.max(0, (int) ((y - s.radius) / n)); by * n < Math.min(h, y + s.radius); by++) {
                for (int bx = Math.max(0, (int) ((x - s.radius) / n)); bx * n < Math.min(w, x + s.radius); bx++) {
                    float ex = Math.max(0, Math.max(bx * n - x, x - bx * n - n));
                    float ey = Math.max(0, Math.max(by * n - y, y - by * n - n));
                    if (ex * ex + ey * ey <= s.radius * s.radius) {
                        fillBlock(bx * n, by * n, Math.min(bx * n + n, w), Math.min(by * n + n, h), w);
                        box = new int[]{Math.min(box[0], bx * n), Math.min(box[1], by * n),
                                Math.max(box[2], Math.min(bx * n + n, w)), Math.max(box[3], Math.min(by * n + n, h))};
                    }
                }
            }
        }
        return box[0] < box[2] ? box : new int[]{0, 0, w, h};
    }

    /** Gives every pixel of the block its average colour. */
    private void fillBlock(int x0, int y0, int x1, int y1, int w) {
        long sa = 0, sr = 0, sg = 0, sb = 0;
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < x1; x++) {
                int c = pixels[y * w + x];
                sa += c >>> 24;
                sr += c >> 16 & 0xff;
                sg += c >> 8 & 0xff;
                sb += c & 0xff;
            }
        }
        int count = (x1 - x0) * (y1 - y0);
        int avg = (int) (sa / count) << 24 | (int) (sr / count) << 16 | (int) (sg / count) << 8 | (int) (sb / count);
        for (int y = y0; y < y1; y++) {
            Arrays.fill(pixels, y * w + x0, y * w + x1, avg);
        }
    }
}
