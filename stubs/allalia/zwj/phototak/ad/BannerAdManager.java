// Stand-in for the ad network's banner manager: there is no ad, so every banner container stays empty.
package allalia.zwj.phototak.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public final class BannerAdManager {

    private static final BannerAdManager INSTANCE = new BannerAdManager();

    private Context context;
    private Activity activity;
    private boolean autoShow = true;

    private BannerAdManager() {
    }

    public static BannerAdManager getInstance() {
        return INSTANCE;
    }

    /** Set up once at start with the application. */
    public void init(Context appContext) {
        context = appContext;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }

    /** Shows the banner in the container: with no ad, the container is left empty. */
    public void show(ViewGroup container) {
        container.removeAllViews();
    }
}
