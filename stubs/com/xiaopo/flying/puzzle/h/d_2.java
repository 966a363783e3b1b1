// Stand-in for the puzzle library's straight layout base: areas split by straight lines.
package com.xiaopo.flying.puzzle.h;

import android.graphics.RectF;

import com.xiaopo.flying.puzzle.PuzzleLayout;

/** A straight template, built from groups of four fractions (left, top, right, bottom). */
public class d_2 extends PuzzleLayout {
    public d_2(float... ltrb) {
        super(toRects(ltrb));
    }

    private static RectF[] toRects(float[] v) {
        RectF[] r = new RectF[v.length / 4];
        for (int i = 0; i < r.length; i++) {
            r[i] = new RectF(v[4 * i], v[4 * i + 1], v[4 * i + 2], v[4 * i + 3]);
        }
        return r;
    }
}
