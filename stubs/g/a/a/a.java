// Stand-in for the full-screen image preview library.
package g.a.a;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.ImageView;

import java.util.List;

/** Shows the photo at the start index full screen; a tap closes it. */
public class a {
    private Context context;
    private int index;
    private List<String> paths;
    private boolean first, second;

    public static a l() {
        return new a();
    }

    public void F(Context context) {
        this.context = context;
    }

    public void G(List<String> paths) {
        this.paths = paths;
    }

    /** Sets the start index. */
    public void H(int index) {
        this.index = index;
    }

    /** A switch of the real preview, kept only. */
    public void I(boolean on) {
        first = on;
    }

    /** A switch of the real preview, kept only. */
    public void J(boolean on) {
        second = on;
    }

    /** Shows the preview. */
    public void K() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(context);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // decode at most about 2048 px on the long side
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(paths.get(index), o);
        o.inSampleSize = Math.max(1, Math.max(o.outWidth, o.outHeight) / 2048);
        o.inJustDecodeBounds = false;
        image.setImageBitmap(BitmapFactory.decodeFile(paths.get(index), o));
        image.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(image);
        dialog.show();
    }
}
