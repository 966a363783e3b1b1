/*
 * Binds each saved photo to an item_media cell by decoding its file afresh.
 */
package allalia.zwj.phototak.adapter;

import android.widget.ImageView;

import allalia.zwj.phototak.R;
import allalia.zwj.phototak.entity.MediaModel;
import allalia.zwj.phototak.util.BitmapUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import h.a.a.a.a.BaseQuickAdapter;

/** Grid of the app's saved photos, each shown as a thumbnail. */
public class MediaAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {

    public MediaAdapter() {
        super(R.layout.item_media);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaModel item) {
        ImageView img = holder.getView(R.id.img);
        // Decoding runs on every bind, on the thread doing the binding, sub-sampled towards 200 px
        // on the smaller side; an unreadable file gives null.
        img.setImageBitmap(BitmapUtils.decodeThumbnail(item.getPath(), 200));
    }
}
