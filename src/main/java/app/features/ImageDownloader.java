/*
 * Saves an image from a URL to the device through the system DownloadManager, into a folder named
 * after the app under the public DCIM directory.
 */
package app.features;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.calmetix.R;

import java.io.File;

public final class ImageDownloader {

    public final DownloadManager downloadManager;
    public final String downloadFolder;

    public ImageDownloader(final Context context) {
        this.downloadManager = ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        String appName = context.getString(R.string.app_name);
        // Slashes on both sides let the file name be appended directly, giving "/<app
        // name>/photo.jpg".
        this.downloadFolder = File.separator + appName + File.separator;
    }

    public final long enqueueImageDownload(final String url) {
        // The last path segment names both the notification and the file. split drops trailing
        // empty strings, so for "a/b/photo.jpg/" the name is still "photo.jpg". The MIME type is
        // always image/jpeg, whatever the file is.
        String[] elements = url.split("/");
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setMimeType("image/jpeg")
                .setTitle(elements[elements.length - 1])
                .setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DCIM,
                        this.downloadFolder + elements[elements.length - 1])
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The returned id identifies this download in DownloadManager for later queries or
        // removal.
        return this.downloadManager.enqueue(request);
    }
}
