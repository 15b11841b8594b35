/*
 * Media helpers: one makes a capture file name stamped with the current local time, and the other
 * makes a thumbnail bitmap from a video file's path.
 */
package app.text;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

import app.support.EnumUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class MediaUtils {
   public static String createTimestampFileName() {
      // The default locale and zone are used, giving "capture_" plus eight date digits, an
      // underscore and six time digits. Two calls within the same second return the same name.
      SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
      return EnumUtils.concatStrings("capture_", format.format(new Date()));
   }

   public static Bitmap createVideoThumbnail(File file) {
      return ThumbnailUtils.createVideoThumbnail(file.getAbsolutePath(), 2);
   }
}
