/*
 * Grid adapter that treats each Integer item as a drawable resource id and shows it in the img
 * view of an item_main_ui row.
 */
package allalia.zwj.phototak;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import h.a.a.a.a.BaseQuickAdapter;

import java.util.List;

class MainIconAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public MainIconAdapter(List<Integer> data) {
        super(R.layout.item_main_ui, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.img, item);
    }
}
