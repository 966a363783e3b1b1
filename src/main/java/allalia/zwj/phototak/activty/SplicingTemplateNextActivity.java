/*
 * Shows a puzzle layout filled with chosen photos and saves it as one square image. init reads the
 * layout index and the photo paths from the intent, decodes each photo, and gives the layout and
 * pieces to a PuzzleView sized square to the screen width. save renders that view at SIZE by SIZE
 * and passes the bitmap to the base class to write out.
 */
package allalia.zwj.phototak.activty;

import android.graphics.Bitmap;

import allalia.zwj.phototak.R;
import allalia.zwj.phototak.ad.BaseActivity;
import allalia.zwj.phototak.util.BitmapUtils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiaopo.flying.puzzle.PuzzleView;
import com.xiaopo.flying.puzzle.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼图 界面: template theme_id filled with the photos in imgs; 保存 writes the spliced image.
 */
public class SplicingTemplateNextActivity extends BaseActivity {
    /** Side of the saved (square) spliced image in px. */
    private static final int SIZE = 1080;
    private PuzzleView puzzleView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splicing_next;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("拼图");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(v -> save());

        // Without a theme_id extra, layout index 0 is used.
        int themeId = getIntent().getIntExtra("theme_id", 0);
        ArrayList<String> imgs = getIntent().getStringArrayListExtra("imgs");
        List<Bitmap> pieces = new ArrayList<>();
        if (imgs != null) {
            for (String path : imgs) {
                // SIZE / 2 = 540, so each photo is sub-sampled until its smaller side falls under
                // 1080; an unreadable path adds null.
                pieces.add(BitmapUtils.decodeThumbnail(path, SIZE / 2));
            }
        }
        puzzleView = findViewById(R.id.puzzle_view);
        // The height is set before layout runs, so the on-screen view is square like the saved
        // image.
        puzzleView.getLayoutParams().height = getResources().getDisplayMetrics().widthPixels;
        puzzleView.setPuzzleLayout(f_2.a().get(themeId));
        puzzleView.setPieces(pieces);
    }

    private void save() {
        savePhoto(puzzleView.render(SIZE, SIZE));
    }
}
