/*
 * Writes one event item to an Android Parcel and reads it back, passing the values to the
 * EventBase constructor. Each field that may be null is written as an int flag, 1 for null or 0
 * followed by the value. createFromParcel must read the fields in exactly the order writeToParcel
 * writes them, or every later value will be misread.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import org.threeten.bp.LocalDateTime;

public final class ParcelableItem extends EventBase {
    public static final Parcelable.Creator<ParcelableItem> CREATOR = new Parcelable.Creator<ParcelableItem>() {

        @Override // android.os.Parcelable.Creator
        public ParcelableItem createFromParcel(Parcel parcel) {
            // Java evaluates constructor arguments left to right, so each readInt flag is consumed
            // before the value it guards. For example, a null location reads flag 1 and skips its
            // readString. name, userRatingBody and userNote have no flag, and startTime is cast
            // from readSerializable with no flag either.
            return new ParcelableItem(parcel.readInt(), parcel.readInt(), parcel.readInt() == 0 ? parcel.readString() : null, parcel.readString(), parcel.readInt() == 0 ? parcel.readString() : null, parcel.readInt() == 0 ? parcel.readString() : null, parcel.readInt() == 0 ? parcel.readString() : null, parcel.readInt() == 0 ? parcel.readString() : null, (LocalDateTime) parcel.readSerializable(), parcel.readInt() == 0 ? (LocalDateTime) parcel.readSerializable() : null, parcel.readInt() == 1, parcel.readInt() == 0 ? parcel.readString() : null, parcel.readFloat(), parcel.readInt(), parcel.readInt(), parcel.readFloat(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readInt() == 0 ? Integer.valueOf(parcel.readInt()) : null);
        }

        @Override // android.os.Parcelable.Creator
        public ParcelableItem[] newArray(int size) {
            return new ParcelableItem[size];
        }
    };

    public int describeContents() {
        // Returns 0 because this item writes no file descriptors.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.id);
        parcel.writeInt(this.scheduledEventId);
        // Under this convention, 1 means null and nothing more is written, while 0 means the value
        // follows.
        if (this.location == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(this.location);
        }
        parcel.writeString(this.name);
        if (this.shortName == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(this.shortName);
        }
        if (this.description == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(this.description);
        }
        if (this.instructor == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(this.instructor);
        }
        if (this.address == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(this.address);
        }
        // startTime has no null flag, and the reader casts readSerializable's result straight back
        // to LocalDateTime.
        parcel.writeSerializable(this.startTime);
        if (this.endTime == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeSerializable(this.endTime);
        }
        // The boolean is stored as 1 or 0, and the reader treats only 1 as true.
        parcel.writeInt(this.scheduled ? 1 : 0);
        if (this.wristbandColor == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(this.wristbandColor);
        }
        parcel.writeFloat(this.averageRating);
        parcel.writeInt(this.ratingsCount);
        parcel.writeInt(this.userRatingId);
        parcel.writeFloat(this.userRating);
        parcel.writeString(this.userRatingBody);
        parcel.writeInt(this.userNoteId);
        parcel.writeString(this.userNote);
        // The Integer is unboxed only after the null check, and on reading it is boxed again only
        // when the flag is 0.
        if (this.conferenceMapId == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeInt(this.conferenceMapId.intValue());
        }
    }

    public ParcelableItem(int id, int scheduledEventId, String location, String name, String shortName, String description, String instructor, String address, LocalDateTime startTime, LocalDateTime endTime, boolean scheduled, String wristbandColor, float averageRating, int ratingsCount, int userRatingId, float userRating, String userRatingBody, int userNoteId, String userNote, Integer conferenceMapId) {
        super(id, scheduledEventId, location, name, shortName, description, instructor, address, startTime, endTime, scheduled, wristbandColor, averageRating, ratingsCount, userRatingId, userRating, userRatingBody, userNoteId, userNote, conferenceMapId);
    }
}
