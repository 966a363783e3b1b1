package allalia.zwj.phototak.util;

import android.app.Activity;

import java.util.List;

import lib.permission.request.PermissionCallback;
import lib.permission.request.PermissionRequester;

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
        PermissionRequester.with(activity).permission(permissions).request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean all) {
                if (all) {
                    callback.onGranted();
                }
            }

            @Override
            public void onDenied(List<String> denied, boolean never) {
                PermissionCallback.DefaultImpls.onDenied(this, denied, never);
            }
        });
    }
}
