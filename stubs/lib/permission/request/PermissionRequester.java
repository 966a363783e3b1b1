// Stand-in for the runtime-permission library: asks Android for the permissions and reports its answer.
package lib.permission.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermissionRequester {

    private static final SparseArray<PermissionCallback> PENDING = new SparseArray<>();
    private static int nextCode = 0x4d00;
    private static boolean debug;

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private PermissionRequester(Context context) {
        this.context = context;
    }

    /** Starts a request. */
    public static PermissionRequester with(Context context) {
        return new PermissionRequester(context);
    }

    /** The debug switch set at start. */
    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    /** Adds permissions to ask for. */
    public PermissionRequester permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    /** Reports at once when all are granted; otherwise asks Android and reports its answer. */
    public void request(PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
        } else if (context instanceof Activity) {
            int code = nextCode++;
            PENDING.put(code, callback);
            ((Activity) context).requestPermissions(permissions.toArray(new String[0]), code);
        } else {
            callback.onDenied(missing, false);
        }
    }

    /** Hands Android's answer to the request that asked; the activity calls it from onRequestPermissionsResult. */
    public static void onResult(Activity activity, int requestCode, String[] names, int[] results) {
        PermissionCallback callback = PENDING.get(requestCode);
        if (callback == null) {
            return;
        }
        PENDING.remove(requestCode);
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (int i = 0; i < names.length; i++) {
            if (i < results.length && results[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(names[i]);
            } else {
                denied.add(names[i]);
                never |= !activity.shouldShowRequestPermissionRationale(names[i]);
            }
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
    }

    /** Opens the app's page in Android's settings, where the permissions can be granted. */
    public static void startSettings(Activity activity, String... names) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
