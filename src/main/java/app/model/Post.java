package app.model;

import android.os.Parcelable;

import org.threeten.bp.LocalDateTime;

import java.util.List;

/**
 * Parcelable post contract; PostValue holds the fields and PostImpl the Parcelable parts.
 */
public abstract class Post implements Parcelable {

    public abstract int getId();

    public abstract List<Category> getMediaAttachments();

    public abstract Category getAttachment();

    public abstract Stats getVideoAttachment();

    public abstract String getBody();

    public abstract String getShortBody();

    public abstract User getUser();

    public abstract Metadata getMeta();

    public abstract LocalDateTime getCreatedAt();

    public abstract Integer getFeedItemId();

    public abstract String getSourceType();

    public abstract String getSourceUrl();

    public abstract Builder toBuilder();

    public abstract static class Builder {

        public abstract Builder setId(int id);

        public abstract Post build();

    }
}
