package app.model;

import android.os.Parcelable;

/**
 * EMPTY is a mutable static, null until something assigns it.
 */
public abstract class MediaSource implements Parcelable {
    public static ImageAttachment EMPTY;

    public abstract String getMimeType();

    public abstract String getUrl();

    public abstract int getWidth();

    public abstract static class Builder {
    }
}
