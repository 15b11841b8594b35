/*
 * Immutable value base for posts that stores id, attachments, text, author, meta, creation time,
 * feed item id and source fields. It implements the Post getters, null-aware equality, hashing and
 * toString. Its Builder copies a post so a caller can change the id and build a new PostImpl. Only
 * meta and createdAt are required; every other reference field may be null.
 */
package app.model;

import app.support.EnumUtils;
import org.threeten.bp.LocalDateTime;

import java.util.List;
import java.util.Objects;

public abstract class PostValue extends Post {
    public final int id;
    public final List<Category> mediaAttachments;
    public final Category attachment;
    public final Stats videoAttachment;
    /**
     * body and shortBody are separate optional strings; neither is derived from the other here.
     */
    public final String body;
    public final String shortBody;
    public final User user;
    public final Metadata meta;
    public final LocalDateTime createdAt;
    /**
     * Boxed so a post can lack a feed item id; null hashes to 0 and is parceled behind a flag.
     */
    public final Integer feedItemId;
    public final String sourceType;
    public final String sourceUrl;

    /**
     * meta and createdAt throw NullPointerException with "Null meta" or "Null createdAt". Every
     * other argument is stored as given, so mediaAttachments is the caller's own list.
     */
    public PostValue(int id, List<Category> mediaAttachments, Category attachment, Stats videoAttachment,
            String body, String shortBody, User user, Metadata meta, LocalDateTime createdAt, Integer feedItemId,
            String sourceType, String sourceUrl) {
        this.id = id;
        this.mediaAttachments = mediaAttachments;
        this.attachment = attachment;
        this.videoAttachment = videoAttachment;
        this.body = body;
        this.shortBody = shortBody;
        this.user = user;
        Objects.requireNonNull(meta, "Null meta");
        this.meta = meta;
        Objects.requireNonNull(createdAt, "Null createdAt");
        this.createdAt = createdAt;
        this.feedItemId = feedItemId;
        this.sourceType = sourceType;
        this.sourceUrl = sourceUrl;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Post and compares through its getters, so another Post implementation with
        // the same values is equal to this one.
        if (o instanceof Post) {
            Post that = (Post) o;
            // Each nullable field matches when both sides are null or both values are equal. id is
            // compared as an int, and meta and createdAt are compared with equals directly.
            return this.id == that.getId()
                    && (this.mediaAttachments == null ? that.getMediaAttachments() == null : this.mediaAttachments.equals(that.getMediaAttachments()))
                    && (this.attachment == null ? that.getAttachment() == null : this.attachment.equals(that.getAttachment()))
                    && (this.videoAttachment == null ? that.getVideoAttachment() == null : this.videoAttachment.equals(that.getVideoAttachment()))
                    && (this.body == null ? that.getBody() == null : this.body.equals(that.getBody()))
                    && (this.shortBody == null ? that.getShortBody() == null : this.shortBody.equals(that.getShortBody()))
                    && (this.user == null ? that.getUser() == null : this.user.equals(that.getUser()))
                    && this.meta.equals(that.getMeta())
                    && this.createdAt.equals(that.getCreatedAt())
                    && (this.feedItemId == null ? that.getFeedItemId() == null : this.feedItemId.equals(that.getFeedItemId()))
                    && (this.sourceType == null ? that.getSourceType() == null : this.sourceType.equals(that.getSourceType()))
                    && (this.sourceUrl == null ? that.getSourceUrl() == null : this.sourceUrl.equals(that.getSourceUrl()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order by multiplying by 1000003 and XOR-ing each
        // field's hash, with 0 for null. For id 2 the first steps give 1000003, then 1000003 ^ 2 =
        // 1000001, and later products wrap on int overflow.
        int h = 1;
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= (mediaAttachments == null) ? 0 : mediaAttachments.hashCode();
        h *= 1000003;
        h ^= (attachment == null) ? 0 : attachment.hashCode();
        h *= 1000003;
        h ^= (videoAttachment == null) ? 0 : videoAttachment.hashCode();
        h *= 1000003;
        h ^= (body == null) ? 0 : body.hashCode();
        h *= 1000003;
        h ^= (shortBody == null) ? 0 : shortBody.hashCode();
        h *= 1000003;
        h ^= (user == null) ? 0 : user.hashCode();
        h *= 1000003;
        h ^= meta.hashCode();
        h *= 1000003;
        h ^= createdAt.hashCode();
        h *= 1000003;
        h ^= (feedItemId == null) ? 0 : feedItemId.hashCode();
        h *= 1000003;
        h ^= (sourceType == null) ? 0 : sourceType.hashCode();
        h *= 1000003;
        h ^= (sourceUrl == null) ? 0 : sourceUrl.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "Post{id=" + id + ", mediaAttachments=" + mediaAttachments + ", attachment=" + attachment
                + ", videoAttachment=" + videoAttachment + ", body=" + body + ", shortBody=" + shortBody
                + ", user=" + user + ", meta=" + meta + ", createdAt=" + createdAt
                + ", feedItemId=" + feedItemId + ", sourceType=" + sourceType
                + ", sourceUrl=" + sourceUrl + "}";
    }

    /**
     * The getters return the stored fields directly, including the mediaAttachments list itself.
     */
    @Override public final int getId() { return id; }
    @Override public final List<Category>  getMediaAttachments() { return mediaAttachments; }
    @Override public final Category getAttachment() { return attachment; }
    @Override public final Stats getVideoAttachment() { return videoAttachment; }
    @Override public final String getBody() { return body; }
    @Override public final String getShortBody() { return shortBody; }
    @Override public final User getUser() { return user; }
    @Override public final Metadata getMeta() { return meta; }
    @Override public final LocalDateTime getCreatedAt() { return createdAt; }
    @Override public final Integer getFeedItemId() { return feedItemId; }
    @Override public final String getSourceType() { return sourceType; }
    @Override public final String getSourceUrl() { return sourceUrl; }

    @Override
    public final Post.Builder toBuilder() {
        return new Builder(this);
    }
   /**
    * Mutable builder whose public fields use null for unset. It is filled from an existing Post or
    * field by field after the no-argument constructor, with setId as its one setter.
    */
   public static final class Builder extends Post.Builder {
       public Integer id;
       public List<Category> mediaAttachments;
       public Category attachment;
       public Stats videoAttachment;
       public String body;
       public String shortBody;
       public User user;
       public Metadata meta;
       public LocalDateTime createdAt;
       public Integer feedItemId;
       public String sourceType;
       public String sourceUrl;

       public Builder() {
       }

       /**
        * Copies every field through the Post getters, so building without changes yields a
        * PostImpl equal to copyFrom by equals.
        */
       public Builder(Post copyFrom){
          this.id = copyFrom.getId();
           this.mediaAttachments = copyFrom.getMediaAttachments();
           this.attachment = copyFrom.getAttachment();
           this.videoAttachment = copyFrom.getVideoAttachment();
           this.body = copyFrom.getBody();
           this.shortBody = copyFrom.getShortBody();
           this.user = copyFrom.getUser();
           this.meta = copyFrom.getMeta();
           this.createdAt = copyFrom.getCreatedAt();
           this.feedItemId = copyFrom.getFeedItemId();
           this.sourceType = copyFrom.getSourceType();
           this.sourceUrl = copyFrom.getSourceUrl();
       }

       public final Post.Builder setId(int id) {
           this.id = id;
           return this;
       }

       /**
        * Only id, meta and createdAt are required. Each unset one adds its name to missing; for
        * example, meta and createdAt unset give " meta createdAt", which throws
        * IllegalStateException.
        */
       public final Post build() {
           String missing = "";

           if (this.id == null) {
               missing += " id";
           }
           if (this.meta == null) {
               missing += " meta";
           }
           if (this.createdAt == null) {
               missing += " createdAt";
           }
           if (!missing.isEmpty()) {
               throw new IllegalStateException(EnumUtils.concatStrings("Missing required properties:", missing));
           }
           // id is unboxed here, so the null check above is what keeps this call from throwing
           // NullPointerException.
           return new PostImpl(
                   id,
                   mediaAttachments,
                   attachment,
                   videoAttachment,
                   body,
                   shortBody,
                   user,
                   meta,
                   createdAt,
                   feedItemId,
                   sourceType,
                   sourceUrl
           );
       }
   }

}
