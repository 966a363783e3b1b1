/*
 * Builds lists of MediaModel from two sources: a listing of the app's pictures folder for the
 * photos it saved, and MediaStore queries for device images or videos. The file listing or query
 * runs on the calling thread; deliver then posts the finished list to the main looper. query turns
 * each cursor row into a model through num and model, filling width, height and, for videos,
 * duration, with 0 for any missing value.
 */
package allalia.zwj.phototak.util;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import allalia.zwj.phototak.App;
import allalia.zwj.phototak.entity.MediaModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists photos and videos, newest first. Each load queries at once and hands the list to its
 * callback on the main thread, after the caller has returned.
 */
public final class MediaLoader {

    public interface MediaLoadCallback {
        void onLoaded(ArrayList<MediaModel> list);
    }

    private MediaLoader() {
    }

    /** The photos this app saved: the image files in the app's pictures folder. */
    public static void loadMedia(Context context, MediaLoadCallback callback) {
        ArrayList<MediaModel> list = new ArrayList<>();
        // Keeps regular files whose lower-cased name ends in one of the listed extensions; matches
        // needs the whole name to fit, so photo.JPG passes and photo.jpg.bak does not.
        File[] files = new File(App.getContext().getPicturesPath()).listFiles(
                f -> f.isFile() && f.getName().toLowerCase().matches(".*\\.(jpe?g|png|webp|bmp|gif)"));
        // listFiles gives null when the folder is missing or unreadable; an empty list is then
        // delivered.
        if (files != null) {
            // Sorted by modification time, newest first.
            Arrays.sort(files, (x, y) -> Long.compare(y.lastModified(), x.lastModified()));
            for (File f : files) {
                // Width, height and duration stay 0 for these files.
                list.add(model(f.getAbsolutePath(), 0, 0, 0));
            }
        }
        deliver(callback, list);
    }

    /** All images of the device's media store. */
    public static void loadImages(Context context, MediaLoadCallback callback) {
        deliver(callback, query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false));
    }

    /** All videos of the device's media store. */
    public static void load(Context context, MediaLoadCallback callback) {
        deliver(callback, query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true));
    }

    /** Announces a new file to the media store. */
    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    private static ArrayList<MediaModel> query(Context context, Uri uri, boolean video) {
        ArrayList<MediaModel> list = new ArrayList<>();
        // The duration column is asked for only in video queries; images get 0.
        String[] cols = video
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.Video.Media.DURATION,
                MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.WIDTH,
                MediaStore.MediaColumns.HEIGHT};
        // Try-with-resources closes the cursor; a null cursor is skipped by the loop, and
        // try-with-resources does not close a null resource.
        try (Cursor c = context.getContentResolver().query(uri, cols, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                int i = c.getColumnIndex(MediaStore.MediaColumns.DATA);
                // Rows with no DATA column or a null path are skipped.
                String path = i < 0 ? null : c.getString(i);
                if (path == null) {
                    continue;
                }
                list.add(model(path, (int) num(c, MediaStore.MediaColumns.WIDTH),
                        (int) num(c, MediaStore.MediaColumns.HEIGHT),
                        video ? num(c, MediaStore.Video.Media.DURATION) : 0));
            }
        } catch (SecurityException e) {
            // Without storage permission the query throws; the rows read before that are still
            // delivered.
            e.printStackTrace();
        }
        return list;
    }

    /**
     * A missing column or SQL NULL gives 0 instead of throwing.
     */
    private static long num(Cursor c, String col) {
        int i = c.getColumnIndex(col);
        return i < 0 || c.isNull(i) ? 0 : c.getLong(i);
    }

    private static MediaModel model(String path, int width, int height, long duration) {
        MediaModel m = new MediaModel();
        m.setPath(path);
        m.setWidth(width);
        m.setHeight(height);
        m.setDuration(duration);
        return m;
    }

    private static void deliver(MediaLoadCallback callback, ArrayList<MediaModel> list) {
        // Posting means the callback never runs inside the load call, even when the load is made
        // on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(list));
    }
}
