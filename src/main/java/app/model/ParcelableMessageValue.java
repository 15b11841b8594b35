/*
 * Parcelable form of MessageValue, in which every field except id may be null. Each of those five
 * fields is written as an int marker, followed by the value only when it is present. CREATOR reads
 * the same sequence to rebuild the message.
 */
package app.model;

import android.os.Parcel;
import org.threeten.bp.LocalDateTime;

public final class ParcelableMessageValue extends MessageValue {
    public ParcelableMessageValue(int id, String body, Integer senderId, Boolean read, LocalDateTime createdAt, LocalDateTime updatedAt) {
        super(id, body, senderId, read, createdAt, updatedAt);
    }

    public static final Creator<ParcelableMessageValue> CREATOR = new Creator<ParcelableMessageValue>() {
        @Override
        public ParcelableMessageValue createFromParcel(Parcel source) {
            // Java evaluates these arguments left to right, so each marker is read just before its
            // value. A marker of 1 yields null without consuming a value. For read, a stored int
            // of 1 becomes true and any other int becomes false.
            return new ParcelableMessageValue(
                    source.readInt(),
                    source.readInt() == 0 ? source.readString() : null,
                    source.readInt() == 0 ? source.readInt() : null,
                    source.readInt() == 0 ? source.readInt() == 1 : null,
                    source.readInt() == 0 ? (LocalDateTime) source.readSerializable() : null,
                    source.readInt() == 0 ? (LocalDateTime) source.readSerializable() : null);
        }

        @Override
        public ParcelableMessageValue[] newArray(int size) {
            return new ParcelableMessageValue[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        if (this.body == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.body);
        }
        // A null senderId writes only the int 1; a senderId of 42 writes 0 and then 42.
        if (this.senderId == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(this.senderId);
        }
        // A set Boolean takes two ints: marker 0, then 1 for true or 0 for false. A null read flag
        // is the single int 1.
        if (this.read == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(this.read ? 1 : 0);
        }
        if (this.createdAt == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(this.createdAt);
        }
        if (this.updatedAt == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(this.updatedAt);
        }
    }
}
