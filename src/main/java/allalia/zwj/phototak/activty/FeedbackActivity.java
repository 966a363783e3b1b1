/*
 * Collects feedback text in a form with a cancel button and a submit button. Submitting an empty
 * field only shows a tip on the top bar. Otherwise a success toast is shown, the field is cleared
 * and the activity finishes.
 */
package allalia.zwj.phototak.activty;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import allalia.zwj.phototak.App;
import allalia.zwj.phototak.R;
import allalia.zwj.phototak.ad.BaseActivity;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.cancle)
    QMUIAlphaImageButton cancle;
    @BindView(R.id.tijiao)
    TextView tijiao;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    private void closeActivity(View v) {
        finish();
    }

    private void onSubmitClicked(View v) {
        // TextUtils.isEmpty treats null or zero-length text as empty, so text made only of spaces
        // still passes.
        if (TextUtils.isEmpty(etContent.getText())) {
            showTip(topBar, "请输入内容！");
            return;
        }

        // The application context lets the toast stay up after this activity finishes a moment
        // later.
        Toast.makeText(App.getContext(), "提交成功", Toast.LENGTH_SHORT).show();
        etContent.setText("");
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        cancle.setOnClickListener(v -> closeActivity(v));
        tijiao.setOnClickListener(v -> onSubmitClicked(v));
    }
}
