/*
 * Drives the photo-splicing flow end to end under Robolectric: the template list, then the media
 * picker, then the save screen. Each screen is started from the intent that the previous activity
 * fired. A fake media provider serves two one-pixel PNGs, red then blue, so the saved collage can
 * be checked by sampling its colours. The helper next launches each screen and drains the main
 * looper, so that posted work has run before the test clicks into its views.
 */
package allalia.zwj.phototak.activty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.database.*;
import android.graphics.*;
import android.net.*;
import android.view.*;

import androidx.core.content.FileProvider;

import com.xiaopo.flying.puzzle.f_2;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.*;

import allalia.zwj.phototak.*;

@RunWith(RobolectricTestRunner.class)
public class SplicingTest {

    /**
     * Takes the activity through create, start, resume and visible. It then drains the main looper
     * so that tasks posted during setup have run before the caller looks up views.
     */
    static Activity next(Class<? extends Activity> c, Intent i) {
        Activity a = Robolectric.buildActivity(c, i).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    @Test
    public void pickAndSave() throws Exception {
        int[] col = {Color.RED, Color.BLUE};
        MatrixCursor media = new MatrixCursor(new String[]{"_data"});
        // Each colour becomes a 1x1 PNG in the cache dir and a row in the _data column, in order,
        // so row 0 is red and row 1 is blue.
        for (int c : col) {
            String f = File.createTempFile("img", ".png", App.getContext().getCacheDir()).getPath();
            Bitmap.createBitmap(new int[]{c}, 1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(f));
            media.newRow().add(f);
        }
        // Any query on the media authority returns this same cursor, whatever the projection,
        // selection or sort order.
        ShadowContentResolver.registerProviderInternal("media", new FileProvider() {
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return media; }
        });
        Activity t = next(SplicingTemplateActivity.class, new Intent().putExtra("type", 2));
        shadowOf(t.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        Intent i = null;
        // The condition tests and then decrements, so the body sees p = 7 down to 0, and i ends as
        // the intent for template 0.
        for (int p = 8; p-- > 0; ) {
            ((ViewGroup) t.findViewById(R.id.recycler_splicing_template)).getChildAt(p).performClick();
            i = shadowOf(t).getNextStartedActivity();
            assertEquals(f_2.a().get(p).f(), i.getIntExtra("piece_size", 0));
            assertEquals(p, i.getIntExtra("theme_id", -1));
        }
        // With no type extra, clicking the first template must still fire an intent carrying type
        // 2.
        Activity u = next(SplicingTemplateActivity.class, new Intent());
        ((ViewGroup) u.findViewById(R.id.recycler_splicing_template)).getChildAt(0).performClick();
        assertEquals(2, shadowOf(u).getNextStartedActivity().getIntExtra("type", 0));
        Activity p = next(PickerMediaActivity.class, i);
        ViewGroup photos = p.findViewById(R.id.recycler_picker_video);
        View ok = p.findViewById(R.id.qmui_dialog_edit_right_icon);
        photos.getChildAt(0).performClick();
        ok.performClick();
        // One photo is fewer than template 0's two pieces, so the picker must refuse with a toast
        // and stay open.
        assertEquals("请选择2图片", ShadowToast.getTextOfLatestToast());
        assertFalse(p.isFinishing());
        photos.getChildAt(1).performClick();
        ok.performClick();
        Activity n = next(SplicingTemplateNextActivity.class, shadowOf(p).getNextStartedActivity());
        n.findViewById(R.id.topbar_right_btn).performClick();
        // Polls up to 99 rounds, each a 20 ms sleep and then a looper drain (about 2 s in all),
        // until the save screen finishes.
        for (int k = 0; k++ < 99 && !n.isFinishing(); ShadowLooper.idleMainLooper()) Thread.sleep(20);
        // Takes the first file in the pictures folder as the saved collage. For a 400 px wide
        // image, x = 100 at mid height must be red and x = 300 must be blue.
        Bitmap s = BitmapFactory.decodeFile(new File(App.getContext().getPicturesPath()).listFiles()[0].getPath());
        // template 0: left | right
        for (int k = 0; k < 2; k++) assertEquals(col[k], s.getPixel(s.getWidth() * (1 + 2 * k) / 4, s.getHeight() / 2));
    }
}
