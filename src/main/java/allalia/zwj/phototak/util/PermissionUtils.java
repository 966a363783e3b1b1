package allalia.zwj.phototak.util;

import android.app.Activity;

import java.util.List;

import h.d.a.d_2;
import h.d.a.e_2;
import h.d.a.k_2;

/**
 * Asks for runtime permissions and goes on only when all of them are granted.
 */
public final class PermissionUtils {

    /** Hears that every asked permission was granted. */
    public interface Callback {
        void onGranted();
    }

    private PermissionUtils() {
    }

    public static void request(Activity activity, final Callback callback, String... permissions) {
        k_2.k(activity).e(permissions).f(new e_2() {
            @Override
            public void a(List<String> granted, boolean all) {
                if (all) {
                    callback.onGranted();
                }
            }

            @Override
            public void b(List<String> denied, boolean never) {
                d_2.a(this, denied, never);
            }
        });
    }
}
