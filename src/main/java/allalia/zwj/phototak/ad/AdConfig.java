package allalia.zwj.phototak.ad;

/**
 * Ad and analytics settings.
 */
public final class AdConfig {

    /** Analytics app key handed to UMConfigure at start. */
    public static String umengAppKey = "";

    /** When true, no banner is set up at all. */
    public static boolean adDisabled = false;

    private AdConfig() {
    }
}
