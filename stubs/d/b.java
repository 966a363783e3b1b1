// Stand-in for the video editor's image overlay: an image laid over the video.
package d;

/** An image at (x, y), scaled to w x h, laid over the whole video. */
public class b {
    final String path;
    final int x, y, w, h;
    final boolean flag;

    public b(String imgPath, int x, int y, int w, int h, boolean flag) {
        this.path = imgPath;
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        this.flag = flag;
    }
}
