/*
 * Shows the about screen from the about_ui layout: init makes the close button finish the activity
 * and writes a fixed version label into the version text view.
 */
package allalia.zwj.phototak.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import allalia.zwj.phototak.R;
import allalia.zwj.phototak.ad.BaseActivity;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.cancle)
    QMUIAlphaImageButton cancle;
    @BindView(R.id.version)
    TextView version;

    private void closeActivity(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void init() {
        cancle.setOnClickListener(v -> closeActivity(v));
        version.setText("V1.1");
    }
}
