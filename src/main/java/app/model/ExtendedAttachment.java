package app.model;

import java.util.Objects;

/**
 * Immutable vendor value under its stored names: url is the name, title the email, description
 * the website, user the avatar, label the phone number, caption the booth, exists the like status
 * and duration the conference map id. Only url is required to be non-null.
 */
public abstract class ExtendedAttachment extends Vendor {
    public final int id;
    public final String url;
    public final String title;
    public final String description;
    public final UserNames user;
    public final String label;
    public final String caption;
    public final boolean exists;
    public final Integer duration;

    public ExtendedAttachment(int id, String url, String title, String description, UserNames user,
            String label, String caption, boolean exists, Integer duration) {
        this.id = id;
        Objects.requireNonNull(url, "Null name");
        this.url = url;
        this.title = title;
        this.description = description;
        this.user = user;
        this.label = label;
        this.caption = caption;
        this.exists = exists;
        this.duration = duration;
    }

    @Override public final int getId() { return id; }
    @Override public final String getName() { return url; }
    @Override public final String getEmail() { return title; }
    @Override public final String getWebsite() { return description; }
    @Override public final UserNames getAvatar() { return user; }
    @Override public final String getPhone() { return label; }
    @Override public final String getLocation() { return caption; }
    @Override public final Integer getBoothId() { return duration; }
    @Override public final boolean isLiked() { return exists; }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Vendor) {
            Vendor that = (Vendor) o;
            return id == that.getId()
                    && url.equals(that.getName())
                    && (title == null ? that.getEmail() == null : title.equals(that.getEmail()))
                    && (description == null ? that.getWebsite() == null : description.equals(that.getWebsite()))
                    && (user == null ? that.getAvatar() == null : user.equals(that.getAvatar()))
                    && (label == null ? that.getPhone() == null : label.equals(that.getPhone()))
                    && (caption == null ? that.getLocation() == null : caption.equals(that.getLocation()))
                    && exists == that.isLiked()
                    && (duration == null ? that.getBoothId() == null : duration.equals(that.getBoothId()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= url.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (user == null) ? 0 : user.hashCode();
        h *= 1000003;
        h ^= (label == null) ? 0 : label.hashCode();
        h *= 1000003;
        h ^= (caption == null) ? 0 : caption.hashCode();
        h *= 1000003;
        h ^= exists ? 1231 : 1237;
        h *= 1000003;
        h ^= (duration == null) ? 0 : duration.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "Vendor{id=" + id + ", name=" + url + ", email=" + title + ", website=" + description
                + ", avatar=" + user + ", phoneNumber=" + label + ", booth=" + caption
                + ", likeStatus=" + exists + ", conferenceMapId=" + duration + "}";
    }

    @Override
    public final Vendor.Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Boxed fields; build() requires id, name and likeStatus.
     */
    public static final class Builder extends Vendor.Builder {
        public Integer id;
        public String name;
        public String email;
        public String website;
        public String phoneNumber;
        public UserNames avatar;
        public String booth;
        public Boolean likeStatus;
        public Integer conferenceMapId;

        public Builder() {
        }

        public Builder(Vendor copyFrom) {
            this.id = copyFrom.getId();
            this.name = copyFrom.getName();
            this.email = copyFrom.getEmail();
            this.website = copyFrom.getWebsite();
            this.phoneNumber = copyFrom.getPhone();
            this.avatar = copyFrom.getAvatar();
            this.booth = copyFrom.getLocation();
            this.likeStatus = copyFrom.isLiked();
            this.conferenceMapId = copyFrom.getBoothId();
        }

        @Override
        public final Vendor build() {
            String missing = "";
            if (id == null) {
                missing += " id";
            }
            if (name == null) {
                missing += " name";
            }
            if (likeStatus == null) {
                missing += " likeStatus";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ExtendedVideoAttachment(id, name, email, website, avatar, phoneNumber, booth, likeStatus, conferenceMapId);
        }
    }
}
