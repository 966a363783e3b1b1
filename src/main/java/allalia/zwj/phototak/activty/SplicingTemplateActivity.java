/*
 * Lists puzzle layouts from f_2.a() in a three-column grid under a transparent top bar with white
 * title and back icon. Tapping a layout opens PickerMediaActivity and toasts how many photos to
 * pick. The picker gets that layout's pieceSize, an mtype flag and the tapped position as its
 * theme id, plus entryType. getViewById caches view lookups the same way PickerMediaActivity does.
 */
package allalia.zwj.phototak.activty;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import allalia.zwj.phototak.R;
import allalia.zwj.phototak.ViewIds;
import allalia.zwj.phototak.ad.BaseActivity;
import allalia.zwj.phototak.adapter.PuzzleTemplateAdapter;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiaopo.flying.puzzle.f_2;
import com.yyx.beautifylib.utils.ToastUtils;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;

/**
 * 拼图 模板界面
 */
public final class SplicingTemplateActivity extends BaseActivity {
    /**
     * Replaced in init by the "type" extra, and kept when it is absent. It is forwarded as the
     * picker's "type", and only 2 makes the picker require pieceSize images and open
     * SplicingTemplateNextActivity.
     */
    private int entryType = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splicing_template;
    }

    @Override
    protected void init() {
        final QMUITopBarLayout topBar = ((QMUITopBarLayout) getViewById(ViewIds.topbar));
        topBar.setTitle("选择模板").setTextColor(Color.WHITE);

        entryType = getIntent().getIntExtra("type", entryType);

        ImageButton imageButton = topBar.addLeftBackImageButton();
        imageButton.setColorFilter(Color.WHITE);
        imageButton.setOnClickListener(v -> finish());
        // Alpha 0 makes the bar's background fully transparent.
        topBar.setBackgroundAlpha(0);
        // 模板选择列表
        final PuzzleTemplateAdapter tplAdapter = new PuzzleTemplateAdapter();
        RecyclerView rvGallery = (RecyclerView) getViewById(ViewIds.recycler_splicing_template);
        rvGallery.setLayoutManager(new GridLayoutManager(this, 3));
        rvGallery.setAdapter(tplAdapter);
        // The second argument is passed as null.
        tplAdapter.setData(f_2.a(), null);
        tplAdapter.setOnItemClickListener((puzzleLayout, position) -> {
            int pieceSize = puzzleLayout.f();
            // mtype is 0 when the layout is a d_2 instance and 1 for every other layout.
            int mtype = !(puzzleLayout instanceof com.xiaopo.flying.puzzle.h.d_2) ? 1 : 0;
            // The grid position doubles as the theme id, so theme_id is the layout's index in the
            // list from f_2.a().
            openPicker(pieceSize, mtype, position);
        });

        showBanner((FrameLayout) getViewById(ViewIds.bannerView));
    }

    private void openPicker(int pieceSize, int mtype, int themeId) {
        // The pairs become intent extras, and PickerMediaActivity reads each back with
        // getIntExtra, so all four are boxed ints.
        AnkoInternals.internalStartActivity(this, PickerMediaActivity.class, new Pair[]{TuplesKt.to("mtype", Integer.valueOf(mtype)),
                TuplesKt.to("piece_size", Integer.valueOf(pieceSize)),
                TuplesKt.to("theme_id", Integer.valueOf(themeId)),
                TuplesKt.to("type", Integer.valueOf(entryType)),
        });
        // The toast runs right after the launch call; with pieceSize 4 it reads "请选择4张照片！".
        ToastUtils.toast(activity, "请选择" + pieceSize + "张照片！");
    }

    private HashMap viewCache;
    /**
     * As in PickerMediaActivity, a null result is cached but looked up again on the next call.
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
