package allalia.zwj.phototak.util;

import java.io.File;

/**
 * Folder and file helpers.
 */
public final class DirUtils {

    private DirUtils() {
    }

    /** Creates the folder and any missing parents. */
    public static void createDir(String path) {
        File dir = new File(path);
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
    }

    /** Deletes the file if it is there. */
    public static void deleteFile(String path) {
        File file = new File(path);
        if (file.isFile()) {
            file.delete();
        }
    }
}
