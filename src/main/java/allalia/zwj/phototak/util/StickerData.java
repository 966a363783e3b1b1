package allalia.zwj.phototak.util;

import android.graphics.Bitmap;

import allalia.zwj.phototak.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The sticker images, and the last captured camera frame handed between screens. */
public final class StickerData {
    /** The last captured photo, set by the camera screen. */
    public static Bitmap bitmap;

    private StickerData() {
    }

    /** Drawable ids of the stickers. */
    public static List<Integer> getStickers() {
        return new ArrayList<>(Arrays.asList(R.mipmap.sticker_1, R.mipmap.sticker_2, R.mipmap.sticker_3,
                R.mipmap.sticker_4, R.mipmap.sticker_5, R.mipmap.sticker_6, R.mipmap.sticker_7,
                R.mipmap.sticker_8));
    }
}
