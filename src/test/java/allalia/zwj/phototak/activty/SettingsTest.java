/*
 * Tests the settings screen and the screens it opens. A custom WebView shadow stores each
 * evaluateJavascript script in a static list instead of running it. The privacy test clears that
 * list, triggers onPageFinished and compares what was stored. Other tests click rows and read the
 * next started intent, or check feedback validation.
 */
package allalia.zwj.phototak.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import allalia.zwj.phototak.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SettingsTest.Scripts.class)
public class SettingsTest {

    @Implements(WebView.class)
    public static class Scripts extends ShadowWebView {
        /**
         * Static and shared by all instances and tests, so callers clear it before each check.
         */
        static final List<String> RUN = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            RUN.add(script);
        }
    }

    private static Intent open(SettingActivity settings, int row) {
        settings.findViewById(row).performClick();
        // Drains posted work so the click's started activity has been recorded.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void rowsOpenTheirScreens() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Intent privacy = open(settings, R.id.layoutPrivacy);
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        // The privacy and policy rows open the same PrivacyActivity and differ only in the type
        // extra, 0 or 1.
        assertEquals(0, privacy.getIntExtra("type", -1));
        assertEquals(1, open(settings, R.id.policy).getIntExtra("type", -1));
        assertEquals(AboutActivity.class.getName(), open(settings, R.id.layoutAbout).getComponent().getClassName());
        assertEquals(FeedbackActivity.class.getName(), open(settings, R.id.feedback).getComponent().getClassName());
        // cancle is this screen's close control; clicking it finishes the activity.
        settings.findViewById(R.id.cancle).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void feedbackNeedsText() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.findViewById(R.id.tijiao).performClick();
        // An empty submit shows a toast and keeps the screen open; with text, it clears the field
        // and finishes.
        assertEquals("请输入内容！", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        EditText content = feedback.findViewById(R.id.etContent);
        content.setText("很好用");
        feedback.findViewById(R.id.tijiao).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", content.getText().toString());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void privacyTypesLoadTheirPagesAndFillInTheNames() {
        // Each row pairs the asset page for type 0, 1 or 2 with the title shown in the top bar.
        String[][] pages = {{"privacy_policy", "隐私政策"}, {"user_agreement", "用户协议"}, {"vip", "购买须知"}};
        for (int type = 0; type < 3; type++) {
            PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class,
                    new Intent().putExtra("type", type)).setup().get();
            WebView view = privacy.findViewById(R.id.webView);
            ShadowWebView web = shadowOf(view);
            assertEquals("file:///android_asset/" + pages[type][0] + ".html", web.getLastLoadedUrl());
            ArrayList<View> title = new ArrayList<>();
            privacy.findViewById(R.id.topbar).findViewsWithText(title, pages[type][1], View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, title.size());
            Scripts.RUN.clear();
            // onPageFinished is called directly because the shadow loads no page. The client must
            // then inject the company name and the app name, in this order.
            web.getWebViewClient().onPageFinished(view, web.getLastLoadedUrl());
            assertEquals(List.of("setCompany('Allalia Studio')", "textModify('PhotoEditor')"), Scripts.RUN);
        }
    }
}
