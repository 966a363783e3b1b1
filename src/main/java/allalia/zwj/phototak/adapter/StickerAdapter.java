package allalia.zwj.phototak.adapter;

import allalia.zwj.phototak.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import h.a.a.a.a.BaseQuickAdapter;

import java.util.List;

/** Grid of sticker images; each item is a drawable resource id. */
public class StickerAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public StickerAdapter(List<Integer> stickers) {
        super(R.layout.item_sticker, stickers);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        holder.setImageResource(R.id.img, item);
    }
}
