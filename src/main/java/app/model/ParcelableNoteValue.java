/*
 * Parcelable form of NoteValue. writeToParcel writes the id, body, user and update time, and
 * CREATOR reads them back in the same order.
 */
package app.model;

import android.os.Parcel;
import org.threeten.bp.LocalDateTime;

public final class ParcelableNoteValue extends NoteValue {

    public static final Creator<ParcelableNoteValue> CREATOR = new Creator<ParcelableNoteValue>() {
        @Override
        public ParcelableNoteValue createFromParcel(Parcel source) {
            return new ParcelableNoteValue(
                    source.readInt(),
                    source.readString(),
                    (User) source.readParcelable(User.class.getClassLoader()),
                    (LocalDateTime) source.readSerializable());
        }

        @Override
        public ParcelableNoteValue[] newArray(int size) {
            return new ParcelableNoteValue[size];
        }
    };

    public ParcelableNoteValue(int id, String body, User user, LocalDateTime date) {
        super(id, body, user, date);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No null markers are written, because the NoteValue constructor refuses a null body, user
        // or updatedTime. None of them can be present here, and a null read back would throw in
        // that constructor.
        dest.writeInt(this.id);
        dest.writeString(this.body);
        dest.writeParcelable(this.user, flags);
        dest.writeSerializable(this.updatedTime);
    }
}
