/*
 * Tests the article screens. until polls a condition, sleeping 50 ms and idling the main looper
 * between checks, so background loading has time to post its result. page opens
 * ArticleDetailActivity on a model URL and returns the shadow of its web view. One test serves
 * fixed HTML from a local HTTP server and inspects what the activity passed to
 * loadDataWithBaseURL. The others check the failure toast and the card screen.
 */
package allalia.zwj.phototak.activty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import allalia.zwj.phototak.R;
import allalia.zwj.phototak.entity.*;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
    static void until(BooleanSupplier done) throws Exception {
        // Gives up silently after 200 checks, about ten seconds of sleep, so callers still assert
        // afterwards to catch a timeout.
        for (int n = 0; n++ < 200 && !done.getAsBoolean(); ShadowLooper.idleMainLooper()) Thread.sleep(50);
    }

    static ShadowWebView page(String url) {
        var m = new ArticleModel();
        m.url = url;
        var a = Robolectric.buildActivity(ArticleDetailActivity.class, new Intent().putExtra("model", m)).setup().get();
        return shadowOf(a.<WebView>findViewById(R.id.webView));
    }

    @Test
    public void showsTheCleanedArticle() throws Exception {
        // Port 0 asks the system for any free port, which is read back through getAddress.
        var s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] b = "<p>out<div class=single-content><img style=x><a href=x>L</a><p class=reply-read>R".getBytes();
        s.createContext("/", x -> { x.sendResponseHeaders(200, b.length); x.getResponseBody().write(b); x.close(); });
        s.start();
        var w = page("http://127.0.0.1:" + s.getAddress().getPort());
        until(() -> w.getLastLoadDataWithBaseURL() != null);
        s.stop(0);
        String h = w.getLastLoadDataWithBaseURL().data;
        // Only the single-content part survives. Images get full width and links lose href, while
        // style attributes, the text outside and the reply-read block are all dropped.
        assertTrue(h, h.contains("<img width=\"100%\"") && h.contains("<a>L</a>"));
        assertFalse(h, h.contains("style") || h.contains("out") || h.contains("reply"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void refusedAddressShowsTheTip() throws Exception {
        // Port 1 on loopback normally refuses connections, so loading fails quickly.
        page("http://127.0.0.1:1");
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("加载失败，请重试！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cardShowsTitleTextAndImage() throws Exception {
        var m = new ArticleModel1();
        m.name = "标题";
        m.url = "正文";
        m.img = "file:///android_asset/xt_ss20_lut.png";
        var a = Robolectric.buildActivity(ArticleDetailActivity1.class, new Intent().putExtra("model", m)).setup().get();
        ImageView img = a.findViewById(R.id.img);
        until(() -> img.getDrawable() != null);
        assertNotNull(img.getDrawable());
        assertEquals("正文", a.<TextView>findViewById(R.id.content).getText().toString());
        var t = new ArrayList<View>();
        a.findViewById(R.id.topbar).findViewsWithText(t, "标题", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, t.size());
    }
}
