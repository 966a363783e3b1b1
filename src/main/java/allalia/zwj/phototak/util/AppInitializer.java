package allalia.zwj.phototak.util;

import android.app.Application;

import allalia.zwj.phototak.ad.BannerAdManager;

/**
 * Start-up work that App.onCreate hands on: sets up the ads.
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    public static void init(Application app) {
        BannerAdManager.getInstance().init(app);
    }
}
