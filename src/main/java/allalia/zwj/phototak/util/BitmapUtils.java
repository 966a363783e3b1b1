package allalia.zwj.phototak.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.view.View;

import allalia.zwj.phototak.App;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Saving, combining and capturing bitmaps. */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** Writes the bitmap as a PNG into the app's pictures folder; returns its path, or null on failure. */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        String path = App.getContext().getPicturesPath() + "/IMG_" + getTimeStamp() + ".png";
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return path;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Announces a saved file to the gallery. */
    public static void notifyGallery(Context context, String path) {
        if (path != null) {
            MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
        }
    }

    /** A new bitmap of base's size: base, with top (if any) scaled over all of it. */
    public static Bitmap overlay(Bitmap base, Bitmap top) {
        Bitmap out = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(base, 0, 0, null);
        if (top != null) {
            canvas.drawBitmap(top, null, new Rect(0, 0, base.getWidth(), base.getHeight()), null);
        }
        return out;
    }

    /** Draws the view into a bitmap of its size. */
    public static Bitmap getViewBitmap(View view) {
        Bitmap out = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(out));
        return out;
    }

    /** Time stamp for file names, e.g. 20240131_235959_123. */
    public static String getTimeStamp() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
    }

    /** Decodes the image at path, sub-sampled so that its smaller side stays near size px; null if unreadable. */
    public static Bitmap decodeThumbnail(String path, int size) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        decode(path, o);
        o.inSampleSize = 1;
        while (Math.min(o.outWidth, o.outHeight) / (o.inSampleSize * 2) >= size) {
            o.inSampleSize *= 2;
        }
        o.inJustDecodeBounds = false;
        return decode(path, o);
    }

    private static Bitmap decode(String path, BitmapFactory.Options o) {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, o);
        } catch (IOException e) {
            return null;
        }
    }
}
