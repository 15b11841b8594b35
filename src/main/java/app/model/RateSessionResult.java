package app.model;

import android.os.Parcelable;

import org.threeten.bp.LocalDateTime;

/**
 * A user's rating of a session: the score out of five, the comment and when it was last changed.
 */
public abstract class RateSessionResult implements Parcelable {

    public abstract int getRatingId();

    public abstract float getRating();

    public abstract String getComment();

    public abstract User getUser();

    public abstract LocalDateTime getUpdatedTime();

}
