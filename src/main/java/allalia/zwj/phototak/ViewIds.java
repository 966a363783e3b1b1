/*
 * Gathers view ids into static int constants, each holding the R.id value of the same name, so
 * code can reach them through this one class; the private constructor keeps it from being
 * instantiated.
 */
package allalia.zwj.phototak;

/**
 * The view ids under the names that the screens read.
 */
public final class ViewIds {
    /**
     * Each constant reads its R.id field by name, so renaming an id in a layout stops this class
     * compiling until the matching line here changes too.
     */
    public static final int topbar = R.id.topbar;
    public static final int bannerView = R.id.bannerView;
    public static final int empty_view = R.id.empty_view;
    public static final int recycler_picker_video = R.id.recycler_picker_video;
    public static final int ib_picker_video = R.id.ib_picker_video;
    public static final int iv_empty = R.id.iv_empty;
    public static final int recycler_splicing_template = R.id.recycler_splicing_template;
    public static final int gl_video_view = R.id.gl_video_view;
    public static final int recycler_edit_sticker = R.id.recycler_edit_sticker;
    public static final int tv_delete = R.id.tv_delete;
    public static final int rl_sticker = R.id.rl_sticker;
    public static final int fl_video_container = R.id.fl_video_container;
    public static final int fl_video = R.id.fl_video;
    public static final int crop_image_view = R.id.crop_image_view;
    public static final int fl_content = R.id.fl_content;
    public static final int fl_ad = R.id.fl_ad;

    private ViewIds() {
    }
}
