/*
 * Settings screen whose cancel button finishes it. viewClick, wired by the binding class, starts
 * the privacy policy, user agreement, about or feedback screen depending on the clicked view's id.
 */
package allalia.zwj.phototak.activty;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import allalia.zwj.phototak.R;
import allalia.zwj.phototak.ad.BaseActivity;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class SettingActivity extends BaseActivity {

    /**
     * Bound as a field and given its listener in init, unlike the four rows handled by viewClick.
     */
    @BindView(R.id.cancle)
    QMUIAlphaImageButton cancle;

    private void onCancel(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init() {
        cancle.setOnClickListener(view -> onCancel(view));
    }


    @OnClick({R.id.feedback, R.id.policy, R.id.layoutPrivacy, R.id.layoutAbout})
    public void viewClick(View view) {
        switch (view.getId()) {
            // PrivacyActivity shows the privacy policy for 0 and the user agreement for 1, so
            // layoutPrivacy and policy open different documents.
            case R.id.layoutPrivacy:
                PrivacyActivity.start(activity,0);
                break;
            case R.id.policy:
                PrivacyActivity.start(activity,1);
                break;
            case R.id.layoutAbout:
                Intent intent = new Intent(activity, AboutActivity.class);
                startActivity(intent);
                break;

            case R.id.feedback:
                Intent intent1 = new Intent(activity, FeedbackActivity.class);
                startActivity(intent1);
                break;

        }
    }


}
