package files;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.net.URLConnection;
import java.util.Locale;

/**
 * Tells picked media files apart by their name's extension.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * True when the file's extension names a video type (mp4, 3gp, webm, mkv, mov ...).
     */
    public static boolean isVideo(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return false;
        }
        String extension = name.substring(dot + 1).toLowerCase(Locale.US);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mimeType == null) {
            mimeType = URLConnection.guessContentTypeFromName(name);
        }
        return mimeType != null && mimeType.startsWith("video/");
    }
}
