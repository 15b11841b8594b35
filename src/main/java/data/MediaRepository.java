package data;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Finds the photos and videos stored on the device for the gallery: the public media folders
 * (camera, pictures, movies), the folders inside them, and the media files in a folder.
 */
public final class MediaRepository {
    /**
     * Newest first, by last modification time.
     */
    public static final Comparator<File> fileComparator =
            (first, second) -> Long.compare(second.lastModified(), first.lastModified());

    public final Context context;

    public MediaRepository(Context context) {
        this.context = context;
    }

    /**
     * The public media folders. For a folder listing (folders true) these are the top folders
     * whose subfolders are shown; for a file listing the camera folder inside DCIM is added, since
     * that is where the camera stores its shots.
     */
    public final String[] getRootPaths(boolean folders) {
        List<String> paths = new ArrayList<>();
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        paths.add(dcim.getAbsolutePath());
        if (!folders) {
            paths.add(new File(dcim, "Camera").getAbsolutePath());
        }
        paths.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
        paths.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath());
        return paths.toArray(new String[0]);
    }

    /**
     * The readable, non-hidden folders directly inside folder.
     */
    public static List<File> listSubfolderFiles(File folder) {
        List<File> subfolders = new ArrayList<>();
        File[] children = folder.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory() && child.canRead() && !child.getName().startsWith(".")) {
                    subfolders.add(child);
                }
            }
        }
        return subfolders;
    }

    /**
     * The photo and video files directly inside folder.
     */
    public static List<File> listFiles(File folder) {
        List<File> files = new ArrayList<>();
        File[] children = folder.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isFile() && isMediaFile(child)) {
                    files.add(child);
                }
            }
        }
        return files;
    }

    /**
     * True for a file whose name gives an image or video type.
     */
    public static boolean isMediaFile(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return type != null && (type.startsWith("image/") || type.startsWith("video/"));
    }

    /**
     * True for a file whose name gives a video type.
     */
    public static boolean isVideoFile(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return type != null && type.startsWith("video/");
    }
}
