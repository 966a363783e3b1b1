/*
 * Runs the mosaic flow end to end. Two empty MediaStore rows give the picker two items, and the
 * picker insists on exactly one selection. The chosen path is filled with a generated 60×60 image
 * before PhotoMosaicActivity opens on the same intent. A centre tap paints blocks, back undoes it,
 * and a second tap is saved and compared with the first result.
 */
package allalia.zwj.phototak.activty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.graphics.*;
import android.provider.MediaStore.Images;
import android.view.*;
import allalia.zwj.phototak.*;
import java.io.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MosaicTest {

    private static void idle() throws Exception {
        Thread.sleep(20);
        ShadowLooper.idleMainLooper();
    }

    private static String next(PickerMediaActivity a) {
        a.findViewById(R.id.qmui_dialog_edit_right_icon).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    private static void tap(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, 0, v.getWidth() / 2f, v.getHeight() / 2f, 0));
    }

    @Test
    public void pickPaintSave() throws Exception {
        var app = RuntimeEnvironment.getApplication();
        // Empty ContentValues rows are enough for the picker to list two entries.
        for (int k = 0; k < 2; k++) app.getContentResolver().insert(Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        var p = Robolectric.buildActivity(PickerMediaActivity.class, new Intent().putExtra("type", 0)).setup().get();
        ViewGroup l = p.findViewById(R.id.recycler_picker_video);
        // With nothing chosen, next only shows a toast and opens nothing.
        assertEquals("请选择照片", next(p));
        l.getChildAt(0).performClick();
        l.getChildAt(1).performClick();
        assertEquals("请选择1张图片", next(p));
        // Tapping item 1 again deselects it and leaves exactly one selected, so the next click
        // opens the mosaic screen.
        l.getChildAt(1).performClick();
        next(p);
        var i = shadowOf(p).getNextStartedActivity();
        assertEquals(PhotoMosaicActivity.class.getName(), i.getComponent().getClassName());
        var b = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        // k*4099 stays below 0x1000000 for k up to 3599, so alpha stays 0xff and each pixel gets
        // its own colour, for example 0xff001003 for k = 1. Any block fill therefore changes
        // pixels visibly.
        for (int k = 0; k < 3600; k++) b.setPixel(k % 60, k / 60, 0xff000000 | k * 4099);
        var f = new File(i.getStringExtra("path"));
        // Only a path is handed over, so the test creates the folder and the file itself.
        f.getParentFile().mkdirs();
        b.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(f));
        var a = Robolectric.buildActivity(PhotoMosaicActivity.class, i).setup().get();
        a.findViewById(R.id.strengthPlus).performClick();
        idle();
        var m = a.mMosaicView;
        tap(m);
        var r = m.getResultBitmap();
        // blocks of 15+5+5 px
        for (int k = 0; k < 625; k++) assertEquals(r.getPixel(25, 25), r.getPixel(25 + k % 25, 25 + k / 25));
        a.findViewById(R.id.mosaicBack).performClick();
        assertTrue(m.getResultBitmap().sameAs(b));
        tap(m);
        a.findViewById(R.id.topbar_right_btn).performClick();
        for (int k = 0; k < 99 && !a.isFinishing(); k++) idle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The saved PNG must equal the first painted result, so the second tap painted the same
        // blocks.
        assertTrue(BitmapFactory.decodeFile(new File(App.getContext().getPicturesPath()).listFiles()[0].getPath()).sameAs(r));
    }
}
