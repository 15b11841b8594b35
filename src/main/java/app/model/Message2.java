/*
 * Abstract accessors for a message record; the sender id and read flag are boxed, so they may be
 * null, as MessageValue allows.
 */
package app.model;

import android.os.Parcelable;
import org.threeten.bp.LocalDateTime;

public abstract class Message2 implements Parcelable {

    public abstract int getId();

    public abstract String getBody();

    public abstract Integer getSenderId();

    public abstract Boolean isRead();

    public abstract LocalDateTime getCreatedAt();

    public abstract LocalDateTime getUpdatedAt();
}
