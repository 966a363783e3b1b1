package allalia.zwj.phototak.entity;

import java.io.Serializable;

/** One photo or video of the device: file path, size in pixels, and duration in ms for videos. */
public class MediaModel implements Serializable {
    private String path;
    private int width;
    private int height;
    private long duration;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /** Duration in milliseconds (0 for photos). */
    public long getDurationV() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
