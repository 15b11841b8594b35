package app.model;

import android.os.Parcelable;

import app.time.DateTime;

/**
 * Parcelable feed entry; subclasses supply title, id, creation time and user.
 */
public abstract class FeedItem implements Parcelable {

    public abstract String getTitle();

    public abstract int getId();

    public abstract DateTime getCreatedAt();

    public abstract User getUser();
}
