/*
 * Abstract Parcelable contract for feed entries, giving title, id, creation time and user.
 */
package app.model;

import android.os.Parcelable;

import org.threeten.bp.LocalDateTime;

public abstract class FeedItem implements Parcelable {

    public abstract String getTitle();

    public abstract int getId();

    public abstract LocalDateTime getCreatedAt();

    public abstract User getUser();
}
