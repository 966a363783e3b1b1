/*
 * Tests the video screen with Robolectric's media player shadow. play registers a 3000 ms media
 * entry for /v.mp4, records the shadow of every created player, and opens SimplePlayer with a
 * title and that path. The tests check that the player starts and is released on destroy, that
 * back first leaves full screen, and that the top-bar button closes the screen.
 */
package allalia.zwj.phototak.activty;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import java.util.ArrayList;
import allalia.zwj.phototak.R;

@RunWith(RobolectricTestRunner.class)
public class SimplePlayerTest {
    /**
     * Filled by the create listener, so index 0 is the first player the activity makes.
     */
    private final ArrayList<ShadowMediaPlayer> players = new ArrayList<>();

    private ActivityController<SimplePlayer> play() {
        // Registers the source so the shadow player can handle it, with a 3000 ms duration and no
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/v.mp4"), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.setCreateListener((p, s) -> players.add(s));
        Intent in = new Intent().putExtra("title", "海边").putExtra("rawId", "/v.mp4");
        ActivityController<SimplePlayer> c = Robolectric.buildActivity(SimplePlayer.class, in).setup();
        shadowOf(getMainLooper()).idle();
        return c;
    }

    private static ArrayList<View> find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    @Test
    public void playsWithTitleAndReleasesOnLeave() {
        ActivityController<SimplePlayer> c = play();
        SimplePlayer a = c.get();
        assertEquals(1, players.size());
        assertEquals(DataSource.toDataSource("/v.mp4"), players.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertEquals(1, find(a.findViewById(R.id.topbar), "海边").size());
        assertEquals(1, find(a.findViewById(R.id.video_player), "海边").size());
        c.pause().stop().destroy();
        // END shows the player was released somewhere in the pause, stop and destroy sequence.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }

    @Test
    public void backLeavesFullScreenThenCloses() {
        SimplePlayer a = play().get();
        View player = a.findViewById(R.id.video_player);
        find(player, "全屏").get(0).performClick();
        // In full screen the title is no longer found in the player view. The first back restores
        // it without finishing, and only the second closes.
        assertEquals(0, find(player, "海边").size());
        a.onBackPressed();
        assertEquals(1, find(player, "海边").size());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void topBarBackCloses() {
        SimplePlayer a = play().get();
        a.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(a.isFinishing());
    }
}
