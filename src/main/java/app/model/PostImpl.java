/*
 * Concrete post that adds Android Parcel support to PostValue. writeToParcel writes the twelve
 * fields in a fixed order, and CREATOR reads them back in that order into the PostValue
 * constructor. The strings and the feed item id are preceded by an int flag (0 when a value
 * follows, 1 for null). Lists, parcelables and the creation time are written directly.
 */
package app.model;

import android.os.Parcel;

import org.threeten.bp.LocalDateTime;

import java.util.List;

public final class PostImpl extends PostValue {
    public static final Creator<PostImpl> CREATOR = new Creator<PostImpl>() {
        @Override
        public PostImpl createFromParcel(Parcel in) {
            // The read order must match writeToParcel exactly: id, media attachments, attachment,
            // video attachment, body, short body, user, meta, creation time, feed item id, source
            // type, source URL.
            return new PostImpl(
                    in.readInt(),
                    in.readArrayList(Category.class.getClassLoader()),
                    in.readParcelable(Category.class.getClassLoader()),
                    in.readParcelable(Stats.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readParcelable(User.class.getClassLoader()),
                    in.readParcelable(Metadata.class.getClassLoader()),
                    (LocalDateTime) in.readSerializable(),
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public PostImpl[] newArray(int size) {
            return new PostImpl[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(getId());
        // mediaAttachments is written as a list and read back with readArrayList using Category's
        // class loader, giving an ArrayList of the parceled items.
        parcel.writeList(getMediaAttachments());
        parcel.writeParcelable(getAttachment(), i);
        parcel.writeParcelable(getVideoAttachment(), i);
        if (getBody() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(getBody());
        }
        if (getShortBody() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(getShortBody());
        }
        parcel.writeParcelable(getUser(), i);
        parcel.writeParcelable(getMeta(), i);
        // createdAt is non-null by PostValue's constructor, so it is written without a flag.
        parcel.writeSerializable(getCreatedAt());
        // feedItemId is an Integer, so the flag also keeps writeInt from unboxing a null.
        if (getFeedItemId() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeInt(getFeedItemId());
        }
        if (getSourceType() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(getSourceType());
        }
        if (getSourceUrl() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(getSourceUrl());
        }

    }

    public PostImpl(int id, List<Category> mediaAttachments, Category attachment, Stats videoAttachment,
            String body, String shortBody, User user, Metadata meta, LocalDateTime createdAt, Integer feedItemId,
            String sourceType, String sourceUrl) {
        super(id, mediaAttachments, attachment, videoAttachment, body, shortBody, user, meta, createdAt,
                feedItemId, sourceType, sourceUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
