/*
 * Shows device images in a three-column grid and passes the chosen ones on to the next screen.
 * init reads the "type", "mtype", "piece_size" and "theme_id" extras and builds the list, and
 * loadData fills it from MediaLoader. The top-bar next button checks the selection count against
 * pickMode. It then opens the mosaic editor (0), the filter screen (1) or the splicing screen (2),
 * and finishes. getViewById caches findViewById results so the repeated top-bar and empty-view
 * lookups hit the map.
 */
package allalia.zwj.phototak.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import allalia.zwj.phototak.R;
import allalia.zwj.phototak.ViewIds;
import allalia.zwj.phototak.ad.BaseActivity;
import allalia.zwj.phototak.adapter.MediaPickerAdapter;
import allalia.zwj.phototak.decoration.GridSpacingDecoration;
import allalia.zwj.phototak.entity.MediaModel;
import allalia.zwj.phototak.util.MediaLoader;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;

/**
 * 图片选择界面
 */
public final class PickerMediaActivity extends BaseActivity {
    private MediaPickerAdapter adapter;
    private int pickMode;
    private int mediaType;
    private int themeId;
    /**
     * The initial 2 never survives init: it is overwritten by the "piece_size" extra, which falls
     * back to 0 when absent.
     */
    private int pieceSize = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picker_video;
    }

    @Override
    protected void init() {
        ((QMUITopBarLayout) getViewById(ViewIds.topbar)).addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> finish());
        ((QMUITopBarLayout) getViewById(ViewIds.topbar)).addRightImageButton(R.mipmap.ic_picker_video_next1, R.id.qmui_dialog_edit_right_icon).setOnClickListener(v -> submitSelection());
        // pickMode picks the destination in submitSelection: 0 mosaic, 1 filter, 2 splicing; any
        // other value just finishes.
        pickMode = getIntent().getIntExtra("type", 0);
        mediaType = getIntent().getIntExtra("mtype", 0);
        pieceSize = getIntent().getIntExtra("piece_size", 0);
        themeId = getIntent().getIntExtra("theme_id", 0);

        adapter = new MediaPickerAdapter();
        RecyclerView rv = (RecyclerView) getViewById(ViewIds.recycler_picker_video);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        // The decoration is given the same 3 columns as the layout manager, plus two dp sizes
        // converted to pixels for this screen.
        rv.addItemDecoration(new GridSpacingDecoration(3,
                QMUIDisplayHelper.dp2px(activity, 12), QMUIDisplayHelper.dp2px(activity, 22)
        ));
        rv.setAdapter(adapter);
        requestPermission("android.permission.MANAGE_EXTERNAL_STORAGE");
        showBanner((FrameLayout) getViewById(ViewIds.bannerView));
    }

    @Override
    protected void loadData() {
        super.loadData();
        loadMedia();
    }

    private void loadMedia() {
        ((QMUITopBarLayout) getViewById(ViewIds.topbar)).setTitle("所有图片");
        // The callback replaces the whole list, then hides the empty view only when at least one
        // image came back and shows "暂无图片" otherwise.
        MediaLoader.loadImages(this, medias -> {
            adapter.setList(medias);
            if (adapter.getItemCount() > 0) {
                ((QMUIEmptyView) getViewById(ViewIds.empty_view)).hide();
            } else {
                ((QMUIEmptyView) getViewById(ViewIds.empty_view)).show(false, "暂无图片", null, null, null);
            }
        });
    }

    private void submitSelection() {
        // An empty selection only shows a tip and keeps the screen open.
        if (adapter.selectedMap.size() == 0) {
            showTip(((QMUITopBarLayout) getViewById(ViewIds.topbar)), "请选择照片");
        } else {
            // Mode 0 takes exactly one image, and mode 2 exactly pieceSize; with pieceSize 4,
            // picking 3 shows "请选择4图片" and returns. Mode 1 has no upper limit.
            if (pickMode == 0 && adapter.selectedMap.size() > 1) {
                showTip(((QMUITopBarLayout) getViewById(ViewIds.topbar)), "请选择1张图片");
                return;
            }
            if (pickMode == 2 && adapter.selectedMap.size() != pieceSize) {
                showTip(((QMUITopBarLayout) getViewById(ViewIds.topbar)), "请选择" + pieceSize + "图片");
                return;
            }
            ArrayList<String> paths = new ArrayList<>();
            MediaModel model = null;
            // model ends as the last value in selectedMap's iteration order, so modes 0 and 1 pass
            // only that one path, while paths collects all of them for mode 2.
            for (MediaModel value : adapter.selectedMap.values()) {
                model = value;
                paths.add(value.getPath());
            }

            switch (pickMode) {
                case 0:
                    PhotoMosaicActivity.start(this, model != null ? model.getPath() : null);
                    break;
                case 1:
                    ImageFilterActivity.start(activity, model != null ? model.getPath() : null);
                    break;
                case 2:
                    // The splicing screen gets the same mtype, piece_size and theme_id this screen
                    // received, plus the selected paths as "imgs".
                    AnkoInternals.internalStartActivity(this, SplicingTemplateNextActivity.class, new Pair[]{
                            TuplesKt.to("mtype", mediaType),
                            TuplesKt.to("piece_size", pieceSize),
                            TuplesKt.to("theme_id", themeId),
                            TuplesKt.to("imgs", paths),
                    });
                    break;
            }
            // Reached for every mode once validation passes, so the picker is not left on the back
            // stack.
            finish();
        }
    }

    private HashMap viewCache;
    /**
     * A null result is stored too, but get then returns null, so a missing id is searched again on
     * each call.
     */
    public View getViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View v = (View) viewCache.get(id);
        if (v == null) {
            v = findViewById(id);
            viewCache.put(id, v);
        }
        return v;
    }
}
