// Stand-in for the permission library's callback: onGranted hears the granted permissions, onDenied the denied ones.
package lib.permission.request;

import java.util.List;

public interface PermissionCallback {

    /** Granted permissions; all is true when every requested permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** Denied permissions; never is true when Android will not ask again. */
    void onDenied(List<String> permissions, boolean never);

    /** The library's default denial handling: it does nothing. */
    final class DefaultImpls {

        private DefaultImpls() {
        }

        public static void onDenied(PermissionCallback callback, List permissions, boolean never) {
        }
    }
}
