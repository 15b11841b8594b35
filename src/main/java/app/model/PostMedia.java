/*
 * Parcelable post media item that passes its eight values to CollectionItemImpl. writeToParcel
 * writes them and CREATOR rebuilds them in the same order. The strings have no null markers, and
 * the user, metadata and category go through writeParcelable. Each is read back with its own
 * class's loader.
 */
package app.model;

import android.os.Parcel;

public final class PostMedia extends CollectionItemImpl {
    public static final Creator<PostMedia> CREATOR = new Creator<PostMedia>() {
        // Order must match writeToParcel; the date is sent as a Serializable and cast back to
        // org.threeten.bp.LocalDateTime.
        public PostMedia createFromParcel(Parcel source) {
            return new PostMedia(
                    source.readInt(),
                    source.readString(),
                    source.readString(),
                    (org.threeten.bp.LocalDateTime) source.readSerializable(),
                    source.readInt(),
                    source.readParcelable(User.class.getClassLoader()),
                    source.readParcelable(Metadata.class.getClassLoader()),
                    source.readParcelable(Category.class.getClassLoader()));
        }

        public PostMedia[] newArray(int size) {
            return new PostMedia[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public PostMedia(
            int id,
            String title,
            String body,
            org.threeten.bp.LocalDateTime dateTime,
            int num,
            User user,
            Metadata metadata,
            Category attachment) {
        super(id, title, body, dateTime, num, user, metadata, attachment);
    }

    /**
     * This write order is the contract with createFromParcel, so a new field must go at the same
     * position in both.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(body);
        dest.writeSerializable(createdAt);
        // collectionId fills the slot that is read back as the constructor's num argument.
        dest.writeInt(collectionId);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(meta, flags);
        dest.writeParcelable(attachment, flags);
    }
}
