package allalia.zwj.phototak.adapter;

import allalia.zwj.phototak.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import h.a.a.a.a.BaseQuickAdapter;

/**
 * Grid of filter thumbnails; each item is a drawable resource id.
 */
public class FilterAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public FilterAdapter() {
        super(R.layout.item_filter);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        holder.setImageResource(R.id.iv_filter, item);
    }
}
