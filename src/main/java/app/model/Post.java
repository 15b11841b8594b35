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

    /**
     * The post's photos (getMediaAttachments), under the names the feed code uses.
     */
    public final List<Category> getImages() {
        return getMediaAttachments();
    }

    public final List<Category> getPhotos() {
        return getMediaAttachments();
    }

    /**
     * The post's single attached image, shown as its featured image and share preview.
     */
    public final Category getFeaturedImage() {
        return getAttachment();
    }

    public final Category getPreview() {
        return getAttachment();
    }

    /**
     * The post's author (getUser).
     */
    public final User getAuthor() {
        return getUser();
    }

    /**
     * The post's video (getVideoAttachment), or null.
     */
    public final Stats getVideo() {
        return getVideoAttachment();
    }

    /**
     * The post's counts and the viewer's like and bookmark state (getMeta).
     */
    public final Metadata getStats() {
        return getMeta();
    }

    /**
     * The meta again, under the name the feed's like button reads the viewer's like state by.
     */
    public final Metadata getLikeStatus() {
        return getMeta();
    }

    /**
     * The meta again, under the name the collection item's like button reads it by.
     */
    public final Metadata getReaction() {
        return getMeta();
    }

    /**
     * The feed item that holds this post, under the name the upload service uses; null when the
     * post has none.
     */
    public final Integer getParentId() {
        return getFeedItemId();
    }

    /**
     * The post's media (getMediaAttachments) and its single photo (getAttachment), under the
     * names the post editor uses.
     */
    public final List<Category> getMediaList() {
        return getMediaAttachments();
    }

    public final Category getPhoto() {
        return getAttachment();
    }
    public abstract String getSourceType();

    public abstract String getSourceUrl();

    public abstract Builder toBuilder();

    public abstract static class Builder {

        public abstract Builder setId(int id);

        public abstract Post build();

    }
}
