/*
 * Shows videos as rows of file name and duration and keeps at most one selected position. A row
 * tap calls select, which toggles that position, refreshes the old and new rows so that only the
 * selected one shows its check, and then reports the chosen MediaModel, or null, to the listener.
 * setData resets the selection because positions from the old list no longer match the new one.
 */
package allalia.zwj.phototak.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import allalia.zwj.phototak.R;
import allalia.zwj.phototak.entity.MediaModel;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** List of device videos with one selection: a tap selects a row, a second tap on it unselects. */
public class PickerVideoAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public interface Listener {
        /** The newly selected video, or null when the selection was cleared. */
        void onMediaSelected(MediaModel m);
    }

    private ArrayList<MediaModel> data;
    private Listener listener;
    /**
     * Position of the selected row, or NO_POSITION when nothing is selected.
     */
    private int selected = RecyclerView.NO_POSITION;

    public PickerVideoAdapter(ArrayList<MediaModel> data) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never touch null.
        this.data = data != null ? data : new ArrayList<>();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Replaces the videos and clears the selection. */
    public void setData(List<MediaModel> list) {
        data = list != null ? new ArrayList<>(list) : new ArrayList<>();
        selected = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = new BaseViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picker_video, parent, false));
        // The position is read when tapped, not when the holder is made, since holders are reused
        // for other rows.
        holder.itemView.setOnClickListener(v -> select(holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        MediaModel m = data.get(position);
        // Milliseconds to whole seconds; e.g. 125400 ms gives 125 s, shown as 02:05.
        long s = m.getDurationV() / 1000;
        holder.setText(R.id.name, new File(m.getPath()).getName());
        holder.setText(R.id.duration, String.format(Locale.US, "%02d:%02d", s / 60, s % 60));
        // INVISIBLE keeps the check's space, so rows do not shift when the selection changes.
        holder.getView(R.id.check).setVisibility(position == selected ? View.VISIBLE : View.INVISIBLE);
    }

    private void select(int position) {
        // A holder with no position (removed or not yet laid out) ignores the tap.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int old = selected;
        // Tapping the selected row clears the selection; tapping any other row moves it there.
        selected = position == old ? RecyclerView.NO_POSITION : position;
        if (old != RecyclerView.NO_POSITION) {
            notifyItemChanged(old);
        }
        if (selected != RecyclerView.NO_POSITION) {
            notifyItemChanged(selected);
        }
        if (listener != null) {
            // Called on every tap that reaches here, including the one that clears the selection.
            listener.onMediaSelected(selected == RecyclerView.NO_POSITION ? null : data.get(selected));
        }
    }
}
