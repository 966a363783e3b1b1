package allalia.zwj.phototak.adapter;

import allalia.zwj.phototak.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Grid of filter thumbnails; each item is a drawable resource id.
 */
public class FilterAdapter extends h.a.a.a.a.a<Integer, BaseViewHolder> {

    public FilterAdapter() {
        super(R.layout.item_filter);
    }

    @Override
    protected void j(BaseViewHolder holder, Integer item) {
        holder.setImageResource(R.id.iv_filter, item);
    }
}
