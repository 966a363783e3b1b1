/*
 * Tests the camera screen and the photo screen after it. start grants storage plus any given
 * permissions before building StartCameraActivity. tap and pick click controls and advance the
 * main looper's clock so delayed work fires, and opened checks whether the next started intent
 * names PhotoActivity. Captured frames pass through StickerData.bitmap: the countdown test reads
 * it, and the save test sets it before opening PhotoActivity.
 */
package allalia.zwj.phototak.activty;

import static android.Manifest.permission.*;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import java.io.File;
import java.time.Duration;
import allalia.zwj.phototak.*;
import allalia.zwj.phototak.util.StickerData;
import com.zero.magicshow.core.camera.CameraEngine;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    private StartCameraActivity cam;

    private void start(String... perms) {
        shadowOf(getApplication()).grantPermissions(MANAGE_EXTERNAL_STORAGE);
        shadowOf(getApplication()).grantPermissions(perms);
        cam = Robolectric.buildActivity(StartCameraActivity.class).setup().get();
    }

    private static void idle(int ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void tap(int id) {
        cam.findViewById(id).performClick();
        idle(0);
    }

    private void pick(int id, int item) {
        tap(id);
        ((ViewGroup) shadowOf(getApplication()).getLatestPopupWindow().getContentView()).getChildAt(item).performClick();
        idle(300);
    }

    private boolean opened() {
        return String.valueOf(shadowOf(cam).getNextStartedActivity()).contains(".PhotoActivity");
    }

    @Test
    public void squareShotAfterCountdown() {
        start(CAMERA);
        cam.findViewById(R.id.sticker_view).setBackgroundColor(Color.RED);
        pick(R.id.iv_preview_size, 2);
        pick(R.id.iv_preview_countdown, 1);
        tap(R.id.iv_camera);
        // The chosen countdown has not fired at 4.5 s but has by 5.1 s, which brackets the delay
        // that countdown item 1 sets.
        idle(4500);
        assertFalse(opened());
        idle(600);
        assertTrue(opened());
        Bitmap b = StickerData.bitmap;
        // Preview-size item 2 yields a square capture, and the red sticker-view background shows
        // in it, so the sticker layer is part of the frame.
        assertEquals(b.getWidth(), b.getHeight());
        assertEquals(Color.RED, b.getPixel(5, 5));
    }

    @Test
    public void noFrontFlash() {
        // cameraId is static and outlives a single test, so it is set to 0 to start from a known
        // camera.
        CameraEngine.cameraId = 0;
        start(CAMERA);
        tap(R.id.qib_flash);
        tap(R.id.iv_camera_change);
        tap(R.id.qib_flash);
        // Flash is turned on, the camera is switched, and a second flash tap must leave flashOn
        // true.
        assertTrue(CameraEngine.flashOn);
    }

    @Test
    public void noCameraNoPreview() {
        start();
        assertEquals(0, ((ViewGroup) cam.findViewById(R.id.camera_preview)).getChildCount());
    }

    @Test
    public void save() throws Exception {
        StickerData.bitmap = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        PhotoActivity p = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        p.findViewById(R.id.topbar_right_btn).performClick();
        for (int i = 0; i < 99 && !p.isFinishing(); i++) {
            Thread.sleep(20);
            idle(0);
        }
        File[] saved = new File(App.getContext().getPicturesPath()).listFiles();
        // The saved file keeps the bitmap's height of 40 rather than its width of 30.
        assertEquals(40, BitmapFactory.decodeFile(saved[0].getPath()).getHeight());
    }
}
