/*
 * Parcelable form of KonnectionValue. writeToParcel emits the id, a null marker with the message,
 * the status name, the friend and createdAt. CREATOR reads them back in that same order to rebuild
 * the value.
 */
package app.model;

import android.os.Parcel;
import org.threeten.bp.LocalDateTime;

public final class ParcelableKonnectionValue extends KonnectionValue {

    public static final Creator<ParcelableKonnectionValue> CREATOR = new Creator<ParcelableKonnectionValue>() {
        @Override
        public ParcelableKonnectionValue createFromParcel(Parcel source) {
            // Java evaluates the arguments left to right, so the reads follow the write order. A
            // marker of 0 means a message string follows, and 1 means null. The status travels as
            // its KonnectionStatus name and is turned back into a code with codeOf.
            return new ParcelableKonnectionValue(
                    source.readInt(), source.readInt() == 0 ? source.readString() : null, KonnectionStatus.codeOf(source.readString()), (User) source.readParcelable(User.class.getClassLoader()), (LocalDateTime) source.readSerializable());
        }

        @Override
        public ParcelableKonnectionValue[] newArray(int size) {
            return new ParcelableKonnectionValue[size];
        }
    };

    public ParcelableKonnectionValue(int id, String message, int status, User friend, LocalDateTime createdAt) {
        super(id, message, status, friend, createdAt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        if (this.message == null) {
            // A marker of 1 flags a null message, and no string follows it.
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.message);
        }
        dest.writeString(KonnectionStatus.nameOf(this.status));
        dest.writeParcelable(this.friend, flags);
        dest.writeSerializable(this.createdAt);
    }
}
