/*
 * Checks the sixteen colour filters against their lookup-table assets. open writes a two-pixel PNG
 * to the cache, launches ImageFilterActivity through its start helper and idles. tap clicks list
 * item k and reads both pixels of the editor's bitmap, and lut reads the expected colours straight
 * from asset xt_<name>.png. Item 0 must restore the original pixels, and saving must write one
 * file holding the filtered colours.
 */
package allalia.zwj.phototak.activty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import allalia.zwj.phototak.App;
import allalia.zwj.phototak.R;

@RunWith(RobolectricTestRunner.class)
public class ImageFilterTest {
    // (65,130,195) reads tile 48 at (16,32), (195,65,130) tile 32 at (48,16)
    static final int[] PX = {0xff4182c3, 0xffc34182};
    /**
     * Entry k-1 holds the table for list item k; item 0 has no table.
     */
    static final String[] LUTS = ("abg_lut1 bilifu_lut guojiu_lut huachun_lut1 kameier_lut1 laoyouji_lut lvyan_lut maiami_lut "
            + "naixi_lut pulinsidun_lut siyu_lut ss20_lut tongqu_lut yuansheng_lut zhuguanghong_lut zhuguanglan_lut").split(" ");
    ImageFilterActivity a;

    void open() throws Exception {
        Activity h = Robolectric.setupActivity(Activity.class);
        File f = new File(h.getCacheDir(), "p.png");
        Bitmap.createBitmap(PX, 2, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(f));
        ImageFilterActivity.start(h, f.getPath());
        // The intent that start() fired from the host activity is reused, so the extras are
        // exactly what the helper builds.
        a = Robolectric.buildActivity(ImageFilterActivity.class, shadowOf(h).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    int[] tap(int k) {
        a.list.getChildAt(k).performClick();
        return px(((BitmapDrawable) a.editorView.getDrawable()).getBitmap());
    }

    static int[] px(Bitmap b) {
        return new int[]{b.getPixel(0, 0), b.getPixel(1, 0)};
    }

    int[] lut(int k) throws Exception {
        Bitmap t = BitmapFactory.decodeStream(a.getAssets().open("xt_" + LUTS[k - 1] + ".png"));
        // With 64-pixel tiles eight to a row, tile 48 starts at (0,384) and tile 32 at (0,256).
        // Adding the in-tile offsets from the comment above gives (16,416) and (48,272).
        return new int[]{t.getPixel(16, 416), t.getPixel(48, 272)};
    }

    @Test
    public void filtersMapAsTablesZeroRestores() throws Exception {
        open();
        for (int k = 1; k <= 16; k++) {
            int[] got = tap(k);
            assertArrayEquals(lut(k), got);
            // Rules out a table that leaves the colour unchanged, which would pass the equality
            // check trivially.
            assertNotEquals(PX[0], got[0]);
        }
        assertArrayEquals(PX, tap(0));
    }

    @Test
    public void saveWritesTheFilteredPhoto() throws Exception {
        open();
        tap(7);
        a.findViewById(R.id.qmui_dialog_edit_right_icon).performClick();
        // The activity finishes once saving is done, so this waits up to about two seconds of 20
        // ms steps for that.
        for (int t = 0; t < 99 && !a.isFinishing(); t++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(((App) a.getApplication()).getPicturesPath()).listFiles();
        assertEquals(1, saved.length);
        assertArrayEquals(lut(7), px(BitmapFactory.decodeFile(saved[0].getPath())));
    }
}
