// Stand-in for the puzzle library's view: draws a template's areas, each filled with a photo.
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Draws each area of the template; area i shows photo i centre-cropped, or grey when it has none. */
public class PuzzleView extends View {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private PuzzleLayout layout;
    private List<Bitmap> pieces = new ArrayList<>();

    public PuzzleView(Context context) {
        this(context, null);
    }

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPuzzleLayout(PuzzleLayout layout) {
        this.layout = layout;
        invalidate();
    }

    public void setPieces(List<Bitmap> pieces) {
        this.pieces = new ArrayList<>(pieces);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int l = getPaddingLeft(), t = getPaddingTop();
        canvas.translate(l, t);
        draw(canvas, getWidth() - l - getPaddingRight(), getHeight() - t - getPaddingBottom());
    }

    /** Renders the spliced image at the given size. */
    public Bitmap render(int width, int height) {
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        draw(new Canvas(out), width, height);
        return out;
    }

    private void draw(Canvas canvas, int w, int h) {
        canvas.drawColor(Color.WHITE);
        if (layout == null) {
            return;
        }
        float gap = Math.max(1, Math.min(w, h) / 100f);
        for (int i = 0; i < layout.f(); i++) {
            RectF a = layout.getArea(i);
            RectF dst = new RectF(a.left * w + gap, a.top * h + gap, a.right * w - gap, a.bottom * h - gap);
            Bitmap b = i < pieces.size() ? pieces.get(i) : null;
            if (b == null) {
                paint.setColor(Color.LTGRAY);
                canvas.drawRect(dst, paint);
                continue;
            }
            // centre crop: the largest part of the photo with the area's aspect ratio
            float scale = Math.max(dst.width() / b.getWidth(), dst.height() / b.getHeight());
            int sw = Math.max(1, Math.round(dst.width() / scale)), sh = Math.max(1, Math.round(dst.height() / scale));
            int sx = (b.getWidth() - sw) / 2, sy = (b.getHeight() - sh) / 2;
            canvas.drawBitmap(b, new Rect(sx, sy, sx + sw, sy + sh), dst, paint);
        }
    }
}
