package app.model;

import org.threeten.bp.LocalDateTime;

import com.google.gson.JsonObject;

/**
 * Detail view of a feed item. The count getters are boxed and may be null.
 */
public abstract class FeedItemDetails {

    public abstract int getType();

    public abstract int getFlags();

    public abstract User getUser();

    public abstract int getStatus();

    public abstract Integer getCount();

    public abstract Integer getSecondCount();

    public abstract boolean isEnabled();

    public abstract JsonObject getMetaJson();

    public abstract JsonObject getExtraJson();

    public abstract LocalDateTime getCreatedAt();

    public abstract LocalDateTime getEndAt();

    /**
     * The notification's id (kept in getFlags), under the name the notifications screen uses.
     */
    public final int getId() {
        return getFlags();
    }

    /**
     * The user who acted, under the name the notifications screen uses; may be null.
     */
    public final User getSender() {
        return getUser();
    }

    /**
     * The notified object's JSON (kept in getExtraJson), under the name the notifications screen
     * uses; for a konnection request it carries the request's "status".
     */
    public final JsonObject getData() {
        return getExtraJson();
    }
}
