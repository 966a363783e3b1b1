/*
 * Lists puzzle layouts as preview cells and reports the tapped layout with its position. Each cell
 * is a PuzzleView built in code, full width and 110 dp high with 8 dp padding, given only a
 * layout. setData copies the layouts into the adapter's own list and redraws them all.
 */
package allalia.zwj.phototak.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.PuzzleView;

import java.util.ArrayList;
import java.util.List;

/** The splicing templates, each drawn as its areas (grey, no photos). */
public class PuzzleTemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(PuzzleLayout layout, int position);
    }

    /**
     * Holds its own list; later changes to the caller's list do not reach it until setData runs
     * again.
     */
    private final List<PuzzleLayout> layouts = new ArrayList<>();
    private OnItemClickListener listener;

    /** Replaces the templates; the second list is not used. */
    public void setData(List<PuzzleLayout> layouts, List<?> ignored) {
        this.layouts.clear();
        if (layouts != null) {
            this.layouts.addAll(layouts);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Converts dp to px; e.g. at density 3.0 the padding is 24 px and the cell 330 px high.
        float dp = parent.getResources().getDisplayMetrics().density;
        PuzzleView view = new PuzzleView(parent.getContext());
        int pad = (int) (8 * dp);
        view.setPadding(pad, pad, pad, pad);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (110 * dp)));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PuzzleView) holder.itemView).setPuzzleLayout(layouts.get(position));
        // The click listener is set again at each bind and reads the position at tap time, so a
        // moved cell reports its current index.
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            // Taps with no listener set, or on a cell without a position, are dropped.
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                listener.onItemClick(layouts.get(pos), pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return layouts.size();
    }
}
