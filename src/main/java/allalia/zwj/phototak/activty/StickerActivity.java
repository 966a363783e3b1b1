/*
 * Lets the user place draggable stickers over a looping preview of a video and save the result as
 * a new MP4. init wires the top bar, loads the MediaModel and, when that succeeds, initView starts
 * playback on the GL view's surface and fills the sticker grid; each tapped sticker becomes a
 * TouchView inside rl_sticker. Once prepared, the player writes the real video size into the
 * MediaModel and sizes the preview container to match. Saving stops playback, snapshots
 * fl_content, scales it to that stored size on a worker thread, writes a PNG, and passes it with
 * the source and output paths to d.c.a, whose callbacks end the save with a toast.
 */
package allalia.zwj.phototak.activty;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import allalia.zwj.phototak.App;
import allalia.zwj.phototak.R;
import allalia.zwj.phototak.ViewIds;
import allalia.zwj.phototak.adapter.StickerAdapter;
import allalia.zwj.phototak.entity.MediaModel;
import allalia.zwj.phototak.util.BitmapUtils;
import allalia.zwj.phototak.util.DirUtils;
import allalia.zwj.phototak.util.MediaLoader;
import allalia.zwj.phototak.util.StickerData;
import allalia.zwj.phototak.view.TouchView;

import com.edmodo.cropper.CropImageView;
import com.marvhong.videoeffect.GlVideoView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import h.a.a.a.a.BaseQuickAdapter;
import h.a.a.a.a.c.OnItemClickListener;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public final class StickerActivity extends BaseMediaActivity {
    /**
     * One player for the whole activity: startPlayback configures it, saveVideo stops it and
     * onDestroy releases it.
     */
    private final MediaPlayer player = new MediaPlayer();

    /**
     * Maps view ids to views, filled lazily by findCachedView.
     */
    private HashMap viewCache;

    /**
     * Reads the MediaModel path, so it needs loadMediaModel to have succeeded; init only calls it
     * in that case.
     */
    private void initView() {
        String videoPath = getMediaModel().getPath();
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(videoPath);
        try {
            mediaMetadataRetriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ((GlVideoView) findCachedView(ViewIds.gl_video_view)).b(new com.marvhong.videoeffect.a() {
            @Override
            public final void a(SurfaceTexture it) {
                startPlayback(it);
            }
        });
        // Tapping a grid cell adds the sticker at that position; getItem yields the drawable
        // resource id that addSticker uses as the background.
        final StickerAdapter adapter = new StickerAdapter(StickerData.getStickers());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
                addSticker(adapter.getItem(position));
            }
        });
        RecyclerView recycler_edit_sticker = (RecyclerView) findCachedView(ViewIds.recycler_edit_sticker);
        // Four stickers per row.
        recycler_edit_sticker.setLayoutManager(new GridLayoutManager(this, 4));
        recycler_edit_sticker.setAdapter(adapter);
    }

    /**
     * Builds a 100dp square TouchView with the drawable as its background, centred in rl_sticker,
     * and wires the delete hint: dragging shows tv_delete, leaving the limits turns it red and
     * coming back turns it white.
     */
    private final void addSticker(final int img) {
        final int size = QMUIDisplayHelper.dp2px(activity, 100);
        TouchView stickerTouchView = new TouchView(StickerActivity.this);
        stickerTouchView.setBackgroundResource(img);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        stickerTouchView.setLayoutParams(layoutParams);
        // The limits passed span the screen width and the screen height minus half a sticker; on a
        // 2000px-high screen with a 300px sticker (100dp at 3x density) the Y range passed is 0 to
        // 1850.
        stickerTouchView.setLimitsX(0, QMUIDisplayHelper.getScreenWidth(StickerActivity.this));
        stickerTouchView.setLimitsY(0, QMUIDisplayHelper.getScreenHeight(StickerActivity.this) - size / 2);
        stickerTouchView.setOnLimitsListener(new TouchView.OnLimitsListener() {
            @Override
            public void onInnerLimits(float px, float py) {
                TextView tv_delete = (TextView) StickerActivity.this.findCachedView(ViewIds.tv_delete);
                tv_delete.setTextColor(Color.WHITE);
            }

            @Override
            public void onOutLimits(float px, float py) {
                TextView tv_delete = (TextView) StickerActivity.this.findCachedView(ViewIds.tv_delete);
                tv_delete.setTextColor(Color.RED);
            }
        });
        stickerTouchView.setOnTouchListener(new TouchView.OnTouchListener() {
            @Override
            public void onDown(TouchView view, MotionEvent event) {
            }

            @Override
            public void onMove(TouchView view, MotionEvent event) {
                TextView tv_delete = (TextView) findCachedView(ViewIds.tv_delete);
                tv_delete.setVisibility(TextView.VISIBLE);
            }

            @Override
            public void onUp(TouchView view, MotionEvent event) {
                TextView tv_delete = (TextView) findCachedView(ViewIds.tv_delete);
                // The label is hidden on every release, whether or not the sticker is then
                // removed.
                tv_delete.setVisibility(TextView.GONE);
                // a sticker released over the delete area is removed
                if (view.isOutLimits()) {
                    ((RelativeLayout) findCachedView(ViewIds.rl_sticker)).removeView(view);
                }
            }
        });
        ((RelativeLayout) findCachedView(ViewIds.rl_sticker)).addView(stickerTouchView);
    }

    /**
     * Any exception from dismiss is printed and swallowed, so the toast each caller shows next
     * still appears.
     */
    private final void dismissDialog() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Prepares synchronously on the calling thread; any exception, such as an unreadable path, is
     * printed and leaves the preview without playback.
     */
    private final void startPlayback(SurfaceTexture it) {
        try {
            player.setDataSource(getMediaModel().getPath());
            Surface surface = new Surface(it);
            player.setSurface(surface);
            surface.release();


            // Looping keeps the preview running until saveVideo stops it.
            player.setLooping(true);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public final void onPrepared(MediaPlayer it) {
                    // These stored dimensions become the target size of the sticker layer in
                    // saveVideo, so saving relies on this callback having run.
                    getMediaModel().setWidth(it.getVideoWidth());
                    getMediaModel().setHeight(it.getVideoHeight());

                    // fit the video container into fl_video keeping the video's aspect ratio
                    FrameLayout fl_video_container = (FrameLayout) findCachedView(ViewIds.fl_video_container);
                    ViewGroup.LayoutParams layoutParams = fl_video_container.getLayoutParams();
                    float videoRatio = (float) it.getVideoWidth() / it.getVideoHeight();
                    FrameLayout fl_video = (FrameLayout) findCachedView(ViewIds.fl_video);
                    // Fit inside fl_video: a 1920x1080 video (ratio about 1.78) in a 1080x1500
                    // frame (0.72) is relatively wider, so the container becomes 1080x607; a
                    // 720x1280 video (0.5625) in the same frame becomes 843x1500.
                    if (videoRatio > (float) fl_video.getWidth() / fl_video.getHeight()) {
                        layoutParams.width = fl_video.getWidth();
                        layoutParams.height = (int) (fl_video.getWidth() / videoRatio);
                    } else {
                        layoutParams.width = (int) (videoRatio * fl_video.getHeight());
                        layoutParams.height = fl_video.getHeight();
                    }
                    fl_video_container.setLayoutParams(layoutParams);
                    CropImageView cropImageView = (CropImageView) findCachedView(ViewIds.crop_image_view);
                    // Loads the crop view with an empty ARGB_8888 bitmap of exactly the
                    // container's new size.
                    cropImageView.setImageBitmap(Bitmap.createBitmap((int) layoutParams.width, (int) layoutParams.height, Bitmap.Config.ARGB_8888));
                }
            });
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Created once by showDialog and reused across saves; stays null until the first save.
     */
    private AlertDialog dialog;

    /**
     * setCancelable(false) keeps back presses from closing the dialog while a save runs; it is
     * closed through dismissDialog.
     */
    private void showDialog() {
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            View view = View.inflate(this, R.layout.dialog_edit_video, null);
            builder.setView(view);
            dialog = builder.create();
        }
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sticker;
    }

    @Override
    protected void init() {
        ((QMUITopBarLayout) findCachedView(ViewIds.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });
        ((QMUITopBarLayout) findCachedView(ViewIds.topbar)).addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                requestStoragePermission();
            }
        });
        // When loading fails the activity is already finishing, so view setup is skipped, but the
        // banner below is still shown.
        if (loadMediaModel()) {
            // 60000 matches the one-minute limit named in the message; the warning does not block
            // setup.
            if (getMediaModel().getDurationV() > 60000L) {
                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
                builder.setMessage("视频时长大于一分钟处理时间会有点久哦，建议裁剪时长或者选择小于1分钟的视频！");
                builder.addAction("知道了", DismissListener.INSTANCE);
                builder.show();
            }

            initView();
        }
        showBanner((FrameLayout) findCachedView(ViewIds.fl_ad));
    }


    @Override
    protected void saveVideo() {
        if (player.isPlaying()) {
            player.stop();
        }
        showDialog();
        // The sticker layer is captured here on the UI thread. Scaling and writing the PNG happen
        // off the main thread, and the merge is then set up back on the UI thread.
        final Bitmap layer = BitmapUtils.getViewBitmap((FrameLayout) findCachedView(ViewIds.fl_content));
        new Thread(new Runnable() {
            @Override
            public final void run() {
                // render the sticker layer scaled to the video size and overlay it onto the video
                Bitmap bitmap = layer;
                String str = "mMediaModel " + getMediaModel().getWidth();
                System.out.println(str);
                str = "mMediaModel " + getMediaModel().getHeight();
                System.out.println(str);
                // Scales the layer separately in x and y to the stored video size: a 1080x607
                // snapshot for a 1920x1080 video gets factors of about 1.778 and 1.779, giving
                // roughly a 1920x1080 bitmap that lines up with the video frame.
                Matrix matrix = new Matrix();
                float targetWidth = (float) getMediaModel().getWidth() * 1.0F;
                float scaleX = targetWidth / (float) bitmap.getWidth();
                float targetHeight = (float) getMediaModel().getHeight() * 1.0F;
                matrix.postScale(scaleX, targetHeight / (float) bitmap.getHeight());
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                str = bitmap.getWidth() + "x" + bitmap.getHeight();
                System.out.println(str);
                App app = App.getContext();
                // Naming by the current milliseconds gives each save its own overlay file in the
                // app's temp folder.
                final String imgSavePath = app.getTempPath() + "/" + System.currentTimeMillis() + ".png";

                // try-with-resources closes the stream on both paths; compress ignores the quality
                // value of 100 for PNG, which is lossless.
                try (FileOutputStream fos = new FileOutputStream(new File(imgSavePath))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    System.out.println(imgSavePath);
                } catch (IOException e) {
                    // Without the PNG no merge starts, and the save fails as a failed merge does.
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            dismissDialog();
                            Toast.makeText(activity, "视频保存失败！", Toast.LENGTH_SHORT).show();
                        }
                    });
                    return;
                }

                // Posted only after the stream has closed, so the PNG is fully written before the
                // overlay setup reads its path.
                runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {


                        d.d editor = new d.d(getMediaModel().getPath());
                        // The arguments pair the PNG path with position 0,0 and the stored video
                        // width and height, which is why the layer was scaled to exactly that size
                        // above.
                        d.b overlay = new d.b(imgSavePath, 0, 0, getMediaModel().getWidth(), getMediaModel().getHeight(), false);
                        editor.a(overlay);
                        App appContext = App.getContext();
                        final String outputPath = appContext.getMoviesPath() + "/video_" + BitmapUtils.getTimeStamp() + ".mp4";
                        d.c.b output = new d.c.b(outputPath);
                        // Of the three callbacks, a ignores its float argument, b deletes the
                        // output file and reports failure, and c passes the file to
                        // MediaLoader.scanFile and finishes the activity.
                        d.c.a(editor, output, new d.e() {
                            @Override
                            public void a(float percent) {
                            }

                            @Override
                            public void b() {

                                System.out.println("mergeImage---onFailed()");
                                // Deletes whatever exists at outputPath, so a failed save leaves
                                // no file under that name.
                                DirUtils.deleteFile(outputPath);
                                // UI work is posted with runOnUiThread because these callbacks may
                                // arrive on any thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        dismissDialog();
                                        Toast.makeText(activity, "视频保存失败！", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void c() {

                                System.out.println("mergeImage---onSuccess()");
                                MediaLoader.scanFile(activity, outputPath);


                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        StickerActivity.this.dismissDialog();
                                        Toast.makeText(activity, "视频保存成功！", Toast.LENGTH_SHORT).show();
                                        // Closing after a successful save also leads to onDestroy,
                                        // which releases the player.
                                        StickerActivity.this.finish();
                                    }
                                });
                            }
                        });
                    }
                });

            }
        }).start();
    }

    /**
     * Looks each id up once and serves later calls from viewCache; a lookup that finds nothing
     * stores null and is retried on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onDestroy() {
        // Frees the player's native resources before the activity is torn down; the player must
        // not be used after this.
        this.player.release();
        super.onDestroy();
    }

    /**
     * Holder for the launch helper, reached through the static companion field.
     */
    public static final class Launcher {
        private Launcher() {
        }

        /**
         * The marker argument is ignored; this constructor only lets the companion field below
         * create the instance.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Opens this activity with the MediaModel stored under the "MediaModel" key, the same key
         * loadMediaModel reads back.
         */
        public final void start(Context context, MediaModel m) {
            org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(context, StickerActivity.class, new Pair[]{TuplesKt.to("MediaModel", m)});
        }
    }

    public static final StickerActivity.Launcher companion = new StickerActivity.Launcher((DefaultConstructorMarker) null);
}
