/*
 * Concrete poll that adds Android Parcel support to PollValue. writeToParcel writes every field in
 * a fixed order, and CREATOR rebuilds a PollImpl by reading them back in that same order through
 * the PollValue constructor. The two nullable fields, endAt and feedItemId, are each preceded by
 * an int flag: 0 when a value follows and 1 when it is null.
 */
package app.model;

import android.os.Parcel;

import org.threeten.bp.LocalDateTime;

import java.util.List;

public final class PollImpl extends PollValue {
    public static final Creator<PollImpl> CREATOR = new Creator<PollImpl>() {
        @Override
        public PollImpl createFromParcel(Parcel in) {
            // Reads must match writeToParcel one for one. The flag reads for endAt and feedItemId
            // decide whether a value follows, so reordering either side misaligns every later
            // field.
            return new PollImpl(
                    in.readInt(),
                    in.readString(),
                    in.readInt() == 1,
                    in.readInt(),
                    in.readArrayList(PollOptionBase.class.getClassLoader()),
                    in.readParcelable(Metadata.class.getClassLoader()), (LocalDateTime) in.readSerializable(),
                    in.readInt() == 0 ? (LocalDateTime) in.readSerializable() : null,
                    in.readParcelable(User.class.getClassLoader()),
                    in.readInt() == 0 ? in.readInt() : null);
        }

        @Override
        public PollImpl[] newArray(int size) {
            return new PollImpl[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(getUser());
        parcel.writeString(getQuestion());
        parcel.writeInt(isActive() ? 1 : 0);
        parcel.writeInt(getPollResponsesCount());
        parcel.writeList(getPollOptions());
        parcel.writeParcelable(getMeta(), i);
        parcel.writeSerializable(getTitle());
        // getId returns endAt in PollValue, so this writes the optional end time.
        if (getId() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeSerializable(getId());
        }
        parcel.writeParcelable(getUser2(), i);
        // getCreatedAt returns the boxed feedItemId, so the flag also keeps writeInt from unboxing
        // a null.
        if (getCreatedAt() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeInt(getCreatedAt());
        }
    }

    public PollImpl(int id, String question, boolean active, int pollResponsesCount,
            List<PollOptionBase> pollOptions, Metadata meta, LocalDateTime createdAt, LocalDateTime endAt, User user,
            Integer feedItemId) {
        super(id, question, active, pollResponsesCount, pollOptions, meta, createdAt, endAt, user, feedItemId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
