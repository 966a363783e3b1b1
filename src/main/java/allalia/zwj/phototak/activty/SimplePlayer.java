/*
 * Plays one video full-screen-capable inside the activity. The path comes from the "rawId" extra
 * and the top-bar and controller title from "title". init sets up the top bar, hands the path to
 * the player, attaches a TxVideoPlayerController, starts playback and shows the banner. Back
 * presses go to the player first, and onDestroy calls f_2.a().b() before the base teardown.
 */
package allalia.zwj.phototak.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import allalia.zwj.phototak.R;
import allalia.zwj.phototak.ad.BaseActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.f_2;

public class SimplePlayer extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private void initPlayer() {
        String title = getIntent().getStringExtra("title");
        String videoPath = getIntent().getStringExtra("rawId");
        topBar.setTitle(title);
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> onBackClick(v));
        videoPlayer.setPlayerType(222);
        videoPlayer.k(videoPath, null);
        // The controller gets the same title as the top bar before it is attached, and start is
        // only called after the controller is set.
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();

        showBanner(bannerView);

    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void init() {
        initPlayer();
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, while the activity and its views still exist.
        f_2.a().b();
        super.onDestroy();
    }

    @Override
    protected void handleBackPress() {
        // When videoPlayer.b() is true, the press goes to videoPlayer.c() and the activity stays
        // open; otherwise the base back handling runs.
        if (videoPlayer != null && videoPlayer.b()) {
            videoPlayer.c();
        } else {
            super.handleBackPress();
        }
    }

}
