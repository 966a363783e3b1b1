/*
 * Runs the video-sticker flow under Robolectric: pick a video, add stickers, drag one, then save
 * twice, first into a forced failure and then for real. ffmpeg, called through ff, builds a
 * one-second blue 160x120 clip. It later pulls the first frame of the saved video back out, so the
 * test checks real pixels. The shadow MediaPlayer and the content resolver's cursor are primed
 * before the first activity starts.
 */
package allalia.zwj.phototak.activty;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.setField;

import allalia.zwj.phototak.*;
import android.graphics.*;
import android.view.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {
    /**
     * Splits the command on single spaces, so no path or argument may contain a space. It waits
     * for the process but ignores its exit code.
     */
    static void ff(String a) throws Exception {
        new ProcessBuilder(("ffmpeg -v error " + a).split(" ")).start().waitFor();
    }

    @Test
    public void pickLaySave() throws Exception {
        var app = App.getContext();
        shadowOf(app).grantPermissions(MANAGE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        var v = app.getCacheDir() + "/v.mp4";
        // lavfi colour source: a pure blue 160x120 clip lasting one second, written into the cache
        // dir.
        ff("-f lavfi -i color=c=blue:s=160x120:d=1 " + v);
        // Registers the clip under its path with the shadow player, so that setting it as a data
        // source is accepted.
        ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(v), new ShadowMediaPlayer.MediaInfo());
        // Every shadow player created from now on gets 160 and 120 in its video width and height
        // fields, matching the clip.
        ShadowMediaPlayer.setCreateListener((p, s) -> { setField(s, "videoWidth", 160); setField(s, "videoHeight", 120); });
        ShadowContentResolver.registerProviderInternal("media", null);
        var c = new org.robolectric.fakes.RoboCursor();
        c.setColumnNames(java.util.List.of("_data"));
        // Two rows, a path with no file behind it and the real clip. Both must be listed, and row
        // 1 is the one picked.
        c.setResults(new Object[][]{{"/a.mp4"}, {v}});
        shadowOf(app.getContentResolver()).setCursor(c);
        var p = Robolectric.buildActivity(PickerVideoActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ViewGroup list = p.findViewById(R.id.recycler_picker_video);
        assertEquals(2, list.getChildCount());
        list.getChildAt(1).performClick();
        View next = p.findViewById(R.id.ib_picker_video);
        assertTrue(next.isShown());
        next.performClick();
        var a = Robolectric.buildActivity(StickerActivity.class, shadowOf(p).getNextStartedActivity()).setup().get();
        ViewGroup grid = a.findViewById(R.id.recycler_edit_sticker), rl = a.findViewById(R.id.rl_sticker);
        for (int i : new int[]{0, 3}) grid.getChildAt(i).performClick();
        ShadowLooper.idleMainLooper();
        // Sends down, move and up to child 1 of the sticker layout. Because act doubles as the
        // MotionEvent action, y runs 0, -198, then -99, dragging it upward.
        for (int act : new int[]{0, 2, 1}) rl.getChildAt(1).dispatchTouchEvent(MotionEvent.obtain(0, 0, act, 0, -99 * act, 0));
        assertEquals(1, rl.getChildCount());
        assertNull(ShadowDialog.getLatestDialog());
        // With this file present the first save must fail. Deleting it before the second save lets
        // that one succeed.
        var tmp = new java.io.File(app.getExternalCacheDir(), "temp");
        assertTrue(tmp.createNewFile());
        a.findViewById(R.id.topbar_right_btn).performClick();
        // Waits up to 100 rounds of 50 ms, draining the looper each round, until any toast
        // appears.
        for (int n = 0; n++ < 100 && ShadowToast.getTextOfLatestToast() == null; ShadowLooper.idleMainLooper()) Thread.sleep(50);
        assertEquals("视频保存失败！", ShadowToast.getTextOfLatestToast());
        // The dialog opened by the save must be closed again after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        tmp.delete();
        a.findViewById(R.id.topbar_right_btn).performClick();
        // Allows up to 600 x 50 ms (30 s) for the encode to finish and the activity to close.
        for (int n = 0; n++ < 600 && !a.isFinishing(); ShadowLooper.idleMainLooper()) Thread.sleep(50);
        assertEquals("视频保存成功！", ShadowToast.getTextOfLatestToast());
        var out = new java.io.File(app.getMoviesPath()).listFiles();
        assertEquals(1, out.length);
        ff("-i " + out[0] + " -frames:v 1 " + v + ".png");
        var frame = BitmapFactory.decodeFile(v + ".png");
        // The ints widen to the double overload with a delta, so the centre's red must fall within
        // 204 to 254. Something red must therefore cover the centre of the frame.
        assertEquals(229, Color.red(frame.getPixel(80, 60)), 25);
        int edge = frame.getPixel(4, 4);
        // A corner pixel must keep the clip's blue, so whatever was drawn does not fill the whole
        // frame.
        assertTrue(Color.red(edge) < 30 && Color.blue(edge) > 220);
    }
}
