/*
 * Parcelable comment on a post that passes seven values to CommentImpl. writeToParcel and CREATOR
 * agree on the order: id, postId, body, user, createdAt, likeCount, liked.
 */
package app.model;

import android.os.Parcel;

public final class VideoPostAttachment extends CommentImpl {
    public static final Creator<VideoPostAttachment> CREATOR = new Creator<VideoPostAttachment>() {
        public VideoPostAttachment createFromParcel(Parcel source) {
            return new VideoPostAttachment(
                    source.readInt(),
                    source.readInt(),
                    source.readString(),
                    source.readParcelable(User.class.getClassLoader()),
                    (org.threeten.bp.LocalDateTime) source.readSerializable(),
                    source.readInt(),
                    source.readInt() == 1);
        }

        public VideoPostAttachment[] newArray(int size) {
            return new VideoPostAttachment[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public VideoPostAttachment(
            int id,
            int postId,
            String body,
            User user,
            org.threeten.bp.LocalDateTime createdAt,
            int likeCount,
            boolean liked) {
        super(id, postId, body, user, createdAt, likeCount, liked);
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(postId);
        // The comment field is read back into the constructor's body slot.
        dest.writeString(comment);
        dest.writeParcelable(user, flags);
        // createdAt is sent as a Serializable and cast back to org.threeten.bp.LocalDateTime in
        // CREATOR.
        dest.writeSerializable(createdAt);
        dest.writeInt(likeCount);
        // liked travels as 1 or 0, and only 1 reads back as true, so any other stored int gives
        // false.
        dest.writeInt(liked ? 1 : 0);
    }
}
