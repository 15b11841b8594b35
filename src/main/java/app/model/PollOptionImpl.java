/*
 * Concrete poll option that parcels its id, text and response count in that order, and CREATOR
 * reads them back in the same order into a new PollOptionImpl.
 */
package app.model;

import android.os.Parcel;

public final class PollOptionImpl extends PollOptionValue {

    public static final Creator<PollOptionImpl> CREATOR = new Creator<PollOptionImpl>() {
        @Override
        public PollOptionImpl createFromParcel(Parcel in) {
         return new PollOptionImpl(
                 in.readInt(),
                 in.readString(),
                 in.readInt()
         );
        }

        @Override
        public PollOptionImpl[] newArray(int size) {
            return new PollOptionImpl[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(getId());
        // The text is written with no null flag; a null text cannot reach here because
        // PollOptionValue rejects it.
        parcel.writeString(getText());
        parcel.writeInt(getPollResponsesCount());
    }

    public PollOptionImpl(int id, String text, int pollResponsesCount) {
        super(id, text, pollResponsesCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
