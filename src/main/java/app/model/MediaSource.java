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

    /**
     * A quilt collection's id, title and description, which getWidth, getMimeType and getUrl hold
     * (see AutoValueCollection).
     */
    public final int getId() {
        return getWidth();
    }

    public final String getTitle() {
        return getMimeType();
    }

    public final String getDescription() {
        return getUrl();
    }

    public abstract static class Builder {
    }
}
