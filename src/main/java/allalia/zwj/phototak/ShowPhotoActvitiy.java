/*
 * "My photos" screen that loads media through MediaLoader into a three-column grid, hides the
 * empty view once any items arrive, and keeps a parallel list of file paths. Tapping an item
 * passes its position and that path list to a preview object, and a banner is shown under the
 * grid.
 */
package allalia.zwj.phototak;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import allalia.zwj.phototak.ad.BaseActivity;
import allalia.zwj.phototak.adapter.MediaAdapter;
import allalia.zwj.phototak.decoration.GridSpacingDecoration;
import allalia.zwj.phototak.entity.MediaModel;
import allalia.zwj.phototak.util.MediaLoader;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import h.a.a.a.a.BaseQuickAdapter;
import h.a.a.a.a.c.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ShowPhotoActvitiy extends BaseActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.recycler_picker_video)
    RecyclerView list;
    @BindView(R.id.empty_view)
    QMUIEmptyView empty_view;
    private MediaAdapter adapter;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mypic;
    }

    @Override
    protected void init() {
        topBar.setTitle("我的照片");
        // The top bar's back button closes this screen.
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        adapter = new MediaAdapter();
        // The list is created before loadMedia, because the callback appends to it.
        paths = new ArrayList<>();
        MediaLoader.loadMedia(context, new MediaLoader.MediaLoadCallback() {
            @Override
            public void onLoaded(ArrayList<MediaModel> lists) {
                // Adapter data and paths are appended in the same order from the same list, so an
                // adapter position is also an index into paths.
                adapter.addData(lists);
                // With an empty result the empty view is left as the layout set it.
                if (lists.size() > 0) {
                    empty_view.setVisibility(View.GONE);
                }
                for (MediaModel mediaModel : lists) {
                    paths.add(mediaModel.getPath());
                }
            }
        });

        list.setLayoutManager(new GridLayoutManager(this, 3));
        // Three columns, with 12dp and 22dp spacing values converted to pixels.
        list.addItemDecoration(new GridSpacingDecoration(3, QMUIDisplayHelper.dp2px(this, 12), QMUIDisplayHelper.dp2px(this, 22)));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                g.a.a.a preview = g.a.a.a.l();
                preview.F(context);
                // The tapped adapter position becomes the start index into paths, matched through
                // the shared append order above.
                preview.H(position);//设置起始索引
                preview.G(paths);
                preview.I(true);
                preview.J(false);
                preview.K();
            }
        });

        showBanner(bannerView);
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Holds media file paths in adapter order; it stays null until init runs.
     */
    private List<String> paths;
}
