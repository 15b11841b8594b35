package app.model;

import android.os.Parcelable;
import org.threeten.bp.LocalDateTime;

/**
 * Read-only contract for a connection with a friend user.
 */
public abstract class Konnection implements Parcelable {

    public abstract int getId();

    public abstract String getMessage();

    public abstract int getStatus();

    public abstract User getFriend();

    /**
     * The other user of the konnection and its status, under the names the konnection list filter
     * and the accept callback use.
     */
    public final User getUser() {
        return getFriend();
    }

    public final int status() {
        return getStatus();
    }

    public abstract LocalDateTime getCreatedAt();
}
