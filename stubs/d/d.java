// Stand-in for the video editor's input: a video and the overlays to lay over it.
package d;

import java.util.ArrayList;
import java.util.List;

public class d {
    final String path;
    final List<b> overlays = new ArrayList<>();

    public d(String videoPath) {
        this.path = videoPath;
    }

    /** Adds an image overlay. */
    public void a(b overlay) {
        overlays.add(overlay);
    }
}
