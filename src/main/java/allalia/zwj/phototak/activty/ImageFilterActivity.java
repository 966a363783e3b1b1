/*
 * Applies filters, chosen from a five-column thumbnail grid, to a photo and saves the result.
 * start passes the photo path under "camera_path". Once the editor reports its surface as created,
 * that photo is decoded into the EditorView. Tapping thumbnail n calls applyFilter(n), which loads
 * the asset image named by filterNames entry n and hands it to the editor. Save passes a callback
 * to the editor; the bitmap it receives is written and announced to the gallery on a worker
 * thread, then the activity finishes on the UI thread.
 */
package allalia.zwj.phototak.activty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import allalia.zwj.phototak.R;
import allalia.zwj.phototak.ad.BaseActivity;
import allalia.zwj.phototak.adapter.FilterAdapter;
import allalia.zwj.phototak.decoration.GridSpacingDecoration;
import allalia.zwj.phototak.util.BitmapUtils;

import com.jfn.editorview.EditorView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import h.a.a.a.a.BaseQuickAdapter;
import h.a.a.a.a.c.OnItemClickListener;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageFilterActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.editor)
    EditorView editorView;
    private FilterAdapter filterAdapter;

    /**
     * Asset base names indexed like the thumbnails from getFilterResIds, with index 0 holding "0"
     * for no filter. Both lists must keep the same length (17) and the same order, or a tap loads
     * the wrong asset or goes out of range.
     */
    private List<String> filterNames = new ArrayList<>();

    public static ArrayList<Integer> getFilterResIds() {
        ArrayList<Integer> filterResIds = new ArrayList<>();
        filterResIds.add(R.mipmap.filter0);
        filterResIds.add(R.mipmap.filter1);
        filterResIds.add(R.mipmap.filter2);
        filterResIds.add(R.mipmap.filter3);
        filterResIds.add(R.mipmap.filter4);
        filterResIds.add(R.mipmap.filter5);
        filterResIds.add(R.mipmap.filter6);
        filterResIds.add(R.mipmap.filter7);
        filterResIds.add(R.mipmap.filter8);
        filterResIds.add(R.mipmap.filter9);
        filterResIds.add(R.mipmap.filter10);
        filterResIds.add(R.mipmap.filter11);
        filterResIds.add(R.mipmap.filter12);
        filterResIds.add(R.mipmap.filter13);
        filterResIds.add(R.mipmap.filter14);
        filterResIds.add(R.mipmap.filter15);
        filterResIds.add(R.mipmap.filter16);
        return filterResIds;
    }

    /**
     * Appends instead of replacing, so it must run only once per activity. init is its single
     * caller.
     */
    private void initFilterNames() {
        filterNames.add("0");
        filterNames.add("xt_abg_lut1");
        filterNames.add("xt_bilifu_lut");
        filterNames.add("xt_guojiu_lut");
        filterNames.add("xt_huachun_lut1");
        filterNames.add("xt_kameier_lut1");
        filterNames.add("xt_laoyouji_lut");
        filterNames.add("xt_lvyan_lut");
        filterNames.add("xt_maiami_lut");
        filterNames.add("xt_naixi_lut");
        filterNames.add("xt_pulinsidun_lut");
        filterNames.add("xt_siyu_lut");
        filterNames.add("xt_ss20_lut");
        filterNames.add("xt_tongqu_lut");
        filterNames.add("xt_yuansheng_lut");
        filterNames.add("xt_zhuguanghong_lut");
        filterNames.add("xt_zhuguanglan_lut");
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onSaveClicked(View v) {
        saveImage();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_filter;
    }

    @Override
    protected void init() {
        topBar.setTitle("图片滤镜");
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClicked(v));
        topBar.addRightTextButton("保存", R.id.qmui_dialog_edit_right_icon)
                .setOnClickListener(v -> onSaveClicked(v));

        initFilterNames();

        filterAdapter = new FilterAdapter();
        // Five columns, with 14dp spacing in both directions converted to pixels for this screen.
        list.setLayoutManager(new GridLayoutManager(activity, 5));
        list.addItemDecoration(new GridSpacingDecoration(5, QMUIDisplayHelper.dp2px(activity, 14), QMUIDisplayHelper.dp2px(activity, 14)));
        filterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                applyFilter(position);
            }
        });
        list.setAdapter(filterAdapter);
        filterAdapter.setList(ImageFilterActivity.getFilterResIds());
        // Captured by the surface callback below, which decodes the file only after the editor
        // reports its surface as created.
        final String cameraPath = getIntent().getStringExtra("camera_path");
        editorView.setOnSurfaceCreatedListener(new EditorView.g_2() {
            @Override
            public void a() {
                try {
                    // decodeFile returns null instead of throwing for a missing or undecodable
                    // path. The catch handles exceptions from the editor calls.
                    Bitmap bitmap = BitmapFactory.decodeFile(cameraPath);
                    editorView.setBitmap(bitmap);
                    editorView.g();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        showBanner(bannerView);
    }

    /**
     * Example: position 1 opens the asset xt_abg_lut1.png and passes that bitmap with its name to
     * the editor. Position 0 skips the asset and makes only the two editor calls, with no new
     * bitmap.
     */
    private void applyFilter(int position) {
        // "0" stands for the original image without a lookup table
        if (!filterNames.get(position).equals("0")) {
            // try-with-resources closes the asset stream whether decoding succeeds or throws. A
            // missing asset raises an exception that is printed, and the editor is left unchanged.
            try (InputStream in = getAssets().open(filterNames.get(position) + ".png")) {
                final Bitmap bitmap = BitmapFactory.decodeStream(in);
                // An undecodable asset yields null, and then no editor call is made.
                if (bitmap != null) {
                    editorView.h();
                    editorView.i(bitmap, filterNames.get(position));
                    editorView.g();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            editorView.h();
            editorView.g();
        }
    }

    /**
     * The loading indicator is hidden only in onSaveFinished, after the file is written and the
     * gallery is notified.
     */
    private void saveImage() {
        showLoading("");
        editorView.f(new EditorView.f_2() {
            @Override
            public void a(final Bitmap bitmap) {
                // Writing the file runs on a new thread so the UI thread is not blocked. The UI is
                // then updated through runOnUiThread.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        String picPath = BitmapUtils.saveBitmap(activity, bitmap);
                        BitmapUtils.notifyGallery(activity, picPath);
                        activity.runOnUiThread(() -> onSaveFinished());
                    }
                }.start();
            }

            private void onSaveFinished() {
                hideLoading();
                Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Stores imgPath under the same "camera_path" key that init reads.
     */
    public static void start(Context context, String imgPath) {
        Intent intent = new Intent(context, ImageFilterActivity.class);
        intent.putExtra("camera_path", imgPath);
        context.startActivity(intent);
    }
}
