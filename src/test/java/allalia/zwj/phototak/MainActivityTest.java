/*
 * Robolectric tests of the home screen. Each test builds MainActivity, taps a list item or button,
 * drains the main looper, and reads the next intent the shadow activity recorded. Item 3 opens
 * ShowPhotoActvitiy when storage is granted. Without the grant, it requests permission, and a
 * denial leads to no further screen.
 */
package allalia.zwj.phototak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Fails unless the list has exactly four items, all laid out as children, so position indexes
     * a visible row.
     */
    private MainActivity tapItem(int position) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(4, list.getChildCount());
        list.getChildAt(position).performClick();
        // Runs the work the click posted to the main looper before the caller reads the started
        // intent.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void itemThreeOpensMyPhotosOnceStorageIsGranted() {
        // Granted before the activity is built, so the tap finds storage access already available.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        Intent next = shadowOf(tapItem(3)).getNextStartedActivity();
        assertEquals(ShowPhotoActvitiy.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("type", -1));
    }

    @Test
    public void deniedStorageOpensNothing() {
        MainActivity activity = tapItem(3);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // With storage refused, the one recorded start is the permission request itself. The
        // second read proves that nothing else, such as the photo screen, was started.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void settingAndCameraButtonsOpenTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("allalia.zwj.phototak.activty.SettingActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.photoStrar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("allalia.zwj.phototak.activty.StartCameraActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
