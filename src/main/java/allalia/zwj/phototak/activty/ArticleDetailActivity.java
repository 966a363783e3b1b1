/*
 * Shows an article fetched from the web in a progress web view. init reads the ArticleModel passed
 * under the "model" extra and hands its url to loadArticle. loadArticle downloads and trims the
 * page on a worker thread, then posts the resulting HTML, or a failure tip, back to the UI thread
 * through the top bar. A banner is also shown in bannerView.
 */
package allalia.zwj.phototak.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import allalia.zwj.phototak.R;
import allalia.zwj.phototak.ad.BaseActivity;
import allalia.zwj.phototak.entity.ArticleModel;
import allalia.zwj.phototak.view.ProgressWebView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends BaseActivity {

    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    /**
     * Runs the network fetch off the main thread. The loading indicator shown here is hidden on
     * both the success path and the IOException path.
     */
    private void loadArticle(final String url) {
        showLoading("加载中...");
        Thread t = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Element doc = Jsoup.connect(url).get();
                    // The matched elements stay linked to the parsed document, so the image, link
                    // and reply-read edits made below still appear when their HTML is read
                    // afterwards.
                    Elements elements = doc.getElementsByClass("single-content");
                    // Strip inline sizing and links so the article fits the web view
                    for (Element img : doc.getElementsByTag("img")) {
                        img.removeAttr("style");
                        img.attr("width", "100%").attr("height", "auto");
                    }
                    for (Element a : doc.getElementsByTag("a")) {
                        a.removeAttr("href");
                    }
                    Elements elementsToRemove = doc.getElementsByClass("reply-read");
                    if (elementsToRemove != null) {
                        elementsToRemove.remove();
                    }
                    final String s = elements.html();
                    // View and web view calls must run on the UI thread, so the result is posted
                    // through the top bar's handler.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            webView.loadDataWithBaseURL(null, s, "text/html", "utf-8", null);
                        }
                    });
                } catch (IOException e) {
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showTip(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        };
        t.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void init() {
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The caller must put an ArticleModel under "model". Without it, model is null and reading
        // its url throws.
        ArticleModel model = (ArticleModel) getIntent().getSerializableExtra("model");
        topBar.setTitle("详情");
        loadArticle(model.url);


        showBanner(bannerView);
    }
}
