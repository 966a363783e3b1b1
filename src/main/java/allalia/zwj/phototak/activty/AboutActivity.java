package allalia.zwj.phototak.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import allalia.zwj.phototak.R;
import allalia.zwj.phototak.base.BaseActivity;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

/**
 * About screen; the cancle button finishes it.
 */
public class AboutActivity extends BaseActivity {
    @BindView
    QMUIAlphaImageButton cancle;
    @BindView
    TextView version;

    private void closeActivity(View v) {
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initView() {
        cancle.setOnClickListener(v -> closeActivity(v));
        // The version shown is this literal, not read from the installed package.
        version.setText("V1.1");
    }
}
