// Stand-in for QMUI's slide directions: the way a view moves, as a unit step in x and y.
package h.e.a.p;

public enum e_2 {
    LEFT_TO_RIGHT(1, 0), RIGHT_TO_LEFT(-1, 0), TOP_TO_BOTTOM(0, 1), BOTTOM_TO_TOP(0, -1);

    final int dx;
    final int dy;

    e_2(int dx, int dy) {
        this.dx = dx;
        this.dy = dy;
    }
}
