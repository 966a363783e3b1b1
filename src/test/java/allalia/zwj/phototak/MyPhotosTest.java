/*
 * Tests the saved-photos screen against files written into the app's pictures folder. Each test
 * writes zero or more small PNGs with chosen modification times, opens ShowPhotoActvitiy and
 * drains the main looper. It then checks row order, the empty view and the preview dialog by
 * reading the colour of pixel (0,0).
 */
package allalia.zwj.phototak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyPhotosTest {

    /**
     * Writes an 8×8 single-colour PNG and sets its modification time, so a test controls both the
     * image a row shows and the time the list is ordered by.
     */
    private static void photo(String name, int color, long time) throws Exception {
        File f = new File(App.getContext().getPicturesPath(), name);
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        f.setLastModified(time);
    }

    private static int pixel(ImageView v) {
        return ((BitmapDrawable) v.getDrawable()).getBitmap().getPixel(0, 0);
    }

    private static ShowPhotoActvitiy open() {
        ShowPhotoActvitiy a = Robolectric.buildActivity(ShowPhotoActvitiy.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void savedPhotosShowNewestFirstAndTapPreviewsIt() throws Exception {
        // b.png is newer, so newest-first order puts blue at row 0 and red at row 1.
        photo("a.png", Color.RED, 1_000_000);
        photo("b.png", Color.BLUE, 2_000_000);
        ShowPhotoActvitiy a = open();
        RecyclerView list = a.findViewById(R.id.recycler_picker_video);
        assertEquals(2, list.getChildCount());
        assertEquals(Color.BLUE, pixel((ImageView) list.getChildAt(0)));
        assertEquals(View.GONE, a.findViewById(R.id.empty_view).getVisibility());
        list.getChildAt(1).performClick();
        // The preview dialog's content frame holds the tapped image as its first child.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        assertEquals(Color.RED, pixel((ImageView) content.getChildAt(0)));
    }

    @Test
    public void noPhotoLeavesEmptyViewAndBackCloses() {
        ShowPhotoActvitiy a = open();
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.recycler_picker_video)).getChildCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.empty_view).getVisibility());
        ViewGroup bar = a.findViewById(R.id.topBar);
        ((ViewGroup) bar.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(a.isFinishing());
    }
}
