/*
 * Parcelable form of BaseVideoAttachment. writeToParcel sends id, postId, a null-marked videoUrl
 * and the thumbnail, and CREATOR reads them back in that order into the constructor.
 */
package app.model;

import android.os.Parcel;

public final class VideoAttachment extends BaseVideoAttachment {

    public static final android.os.Parcelable.Creator<VideoAttachment> CREATOR = new android.os.Parcelable.Creator<VideoAttachment>() {
        public final VideoAttachment createFromParcel(final Parcel in) {
            return new VideoAttachment(
                    in.readInt(),
                    in.readInt(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readParcelable(Category.class.getClassLoader())
            );
        }

        public final VideoAttachment[] newArray(final int size) {
            return new VideoAttachment[size];
        }
    };

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, final int flags) {
        dest.writeInt(id);
        dest.writeInt(postId);
        // Marker 1 means null and nothing follows; marker 0 means the string follows, which
        // matches the readInt() == 0 test in CREATOR.
        if (videoUrl == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(videoUrl);
        }
        // CREATOR reads the thumbnail back with Category's class loader, and it must stay last to
        // match.
        dest.writeParcelable(thumbnail, flags);
    }

    public VideoAttachment(
            final int id,
            final int postId,
            final String videoUrl,
            final Category thumbnail) {
        super(id, postId, videoUrl, thumbnail);
    }
}
