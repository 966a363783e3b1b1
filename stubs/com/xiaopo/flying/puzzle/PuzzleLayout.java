// Stand-in for the puzzle library's layout base: a template is a set of areas within the frame.
package com.xiaopo.flying.puzzle;

import android.graphics.RectF;

/** A splicing template: its areas as fractions (0..1) of the frame. */
public abstract class PuzzleLayout {
    private final RectF[] areas;

    protected PuzzleLayout(RectF... areas) {
        this.areas = areas;
    }

    /** The number of areas. */
    public int f() {
        return areas.length;
    }

    /** Area {@code index} as fractions of the frame. */
    public RectF getArea(int index) {
        return areas[index];
    }
}
