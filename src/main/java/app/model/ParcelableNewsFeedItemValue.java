/*
 * Parcelable form of NewsFeedItemValue and the concrete type its builder returns. Fields are
 * written in declaration order, and CREATOR reads them back in the same order.
 */
package app.model;

import android.os.Parcel;
import org.threeten.bp.LocalDateTime;

public final class ParcelableNewsFeedItemValue extends NewsFeedItemValue {
    public ParcelableNewsFeedItemValue(int id, LocalDateTime createdAt, Post post, PollBase poll, Event conference, boolean sticky) {
        super(id, createdAt, post, poll, conference, sticky);
    }

    public static final Creator<ParcelableNewsFeedItemValue> CREATOR = new Creator<ParcelableNewsFeedItemValue>() {
        @Override
        public ParcelableNewsFeedItemValue createFromParcel(Parcel source) {
            return new ParcelableNewsFeedItemValue(
                    source.readInt(),
                    (LocalDateTime) source.readSerializable(),
                    source.readParcelable(Post.class.getClassLoader()),
                    source.readParcelable(PollBase.class.getClassLoader()),
                    source.readParcelable(Event.class.getClassLoader()),
                    source.readInt() == 1);
        }

        @Override
        public ParcelableNewsFeedItemValue[] newArray(int size) {
            return new ParcelableNewsFeedItemValue[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeSerializable(this.createdAt);
        dest.writeParcelable(this.post, flags);
        dest.writeParcelable(this.poll, flags);
        dest.writeParcelable(this.conference, flags);
        // Stored as 1 for true and 0 for false; the reader treats only 1 as true.
        dest.writeInt(this.sticky ? 1 : 0);
    }
}
