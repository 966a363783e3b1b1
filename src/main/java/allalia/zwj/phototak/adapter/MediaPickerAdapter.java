package allalia.zwj.phototak.adapter;

import android.view.View;
import android.widget.ImageView;

import allalia.zwj.phototak.R;
import allalia.zwj.phototak.entity.MediaModel;
import allalia.zwj.phototak.util.BitmapUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import h.a.a.a.a.BaseQuickAdapter;

import java.util.LinkedHashMap;

/** Grid of device images; a tap selects or unselects an image, and selected ones show a mark. */
public class MediaPickerAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {
    /** The selected images in the order they were picked, keyed by path. */
    public final LinkedHashMap<String, MediaModel> selectedMap = new LinkedHashMap<>();

    public MediaPickerAdapter() {
        super(R.layout.item_media_picker);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaModel item) {
        ImageView img = holder.getView(R.id.img);
        img.setImageBitmap(BitmapUtils.decodeThumbnail(item.getPath(), 200));
        holder.getView(R.id.check).setVisibility(selectedMap.containsKey(item.getPath()) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onItemClick(View view, int position) {
        MediaModel item = getItem(position);
        if (selectedMap.remove(item.getPath()) == null) {
            selectedMap.put(item.getPath(), item);
        }
        notifyItemChanged(position);
        super.onItemClick(view, position);
    }
}
