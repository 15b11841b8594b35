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

    public abstract LocalDateTime getCreatedAt();
}
