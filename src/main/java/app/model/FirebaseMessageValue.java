/*
 * Concrete push-message class that writes itself to an Android Parcel and rebuilds itself from one
 * through CREATOR, which must read fields in exactly the order writeToParcel writes them.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.Nullable;

@SuppressWarnings("AutoValue")
public final class FirebaseMessageValue extends FirebaseMessageBase {

    public FirebaseMessageValue(Type type, String message, int objectId, @Nullable String meta) {
        super(type, message, objectId, meta);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The type is written as its enum name and read back via Type.valueOf, which throws
        // IllegalArgumentException for an unknown name. meta is preceded by a flag: 1 for null,
        // and 0 when a string follows.
        dest.writeString(type.name());
        dest.writeString(message);
        dest.writeInt(objectId);

        if (meta == null) dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(meta);
        }
    }

    public static final Parcelable.Creator<FirebaseMessageValue> CREATOR = new Parcelable.Creator<FirebaseMessageValue>() {
        @Override
        public FirebaseMessageValue createFromParcel(Parcel in) {
            return new FirebaseMessageValue(Type.valueOf(in.readString()), in.readString(), in.readInt(),
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public FirebaseMessageValue[] newArray(int size) {
            return new FirebaseMessageValue[size];
        }
    };
}
