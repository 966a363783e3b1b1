/*
 * Sets per-item offsets for a vertical grid of spanCount columns, taking each item's column as its
 * position modulo spanCount. Left and right are split so that the outer edges and each gap between
 * columns all equal horizontalSpacing, while every column loses the same width.
 */
package allalia.zwj.phototak.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing for a grid: horizontal spacing between columns and at both edges, vertical spacing
 * between rows and above the first row.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public GridSpacingDecoration(int spanCount, int horizontalSpacing, int verticalSpacing) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items without an adapter position, such as ones being removed, keep the offsets they
        // were given.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        // With 3 columns and spacing 30: column 0 gets left 30, right 10; column 1 gets 20 and 20;
        // column 2 gets 10 and 30. Each gap is 10+20 = 30 and every column loses 40 px.
        outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
        outRect.right = (column + 1) * horizontalSpacing / spanCount;
        // Only the first row gets top spacing; bottom spacing on every row fills the gaps between
        // rows.
        outRect.top = position < spanCount ? verticalSpacing : 0;
        outRect.bottom = verticalSpacing;
    }
}
