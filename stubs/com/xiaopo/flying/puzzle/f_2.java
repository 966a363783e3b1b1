// Stand-in for the puzzle library's template list.
package com.xiaopo.flying.puzzle;

import com.xiaopo.flying.puzzle.h.d_2;

import java.util.Arrays;
import java.util.List;

public final class f_2 {
    private static final float T = 1f / 3, TT = 2f / 3;

    /** All templates, in display order (the position is the theme id). */
    public static List<PuzzleLayout> a() {
        return Arrays.asList(
                new d_2(0, 0, .5f, 1, .5f, 0, 1, 1),
                new d_2(0, 0, 1, .5f, 0, .5f, 1, 1),
                new d_2(0, 0, T, 1, T, 0, TT, 1, TT, 0, 1, 1),
                new d_2(0, 0, 1, T, 0, T, 1, TT, 0, TT, 1, 1),
                new d_2(0, 0, 1, .5f, 0, .5f, .5f, 1, .5f, .5f, 1, 1),
                new d_2(0, 0, .5f, 1, .5f, 0, 1, .5f, .5f, .5f, 1, 1),
                new d_2(0, 0, .5f, .5f, .5f, 0, 1, .5f, 0, .5f, .5f, 1, .5f, .5f, 1, 1),
                new d_2(0, 0, .5f, 1, .5f, 0, 1, T, .5f, T, 1, TT, .5f, TT, 1, 1));
    }
}
