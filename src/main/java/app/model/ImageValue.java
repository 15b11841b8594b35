/*
 * Concrete image class that serializes its six optional URLs to an Android Parcel and restores
 * them through CREATOR. Each URL is written as an int flag, 0 when a string follows and 1 for
 * null. Reading repeats the flags in the same field order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.Nullable;

@SuppressWarnings("AutoValue")
public final class ImageValue extends ImageBase {
    public ImageValue(@Nullable String defaultUrl, @Nullable String thumb600SquareUrl, @Nullable String thumb600Url, @Nullable String thumb400SquareUrl, @Nullable String thumb200SquareUrl, @Nullable String blurred600SquareUrl) {
        super(defaultUrl, thumb600SquareUrl, thumb600Url, thumb400SquareUrl, thumb200SquareUrl, blurred600SquareUrl);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The flag comes first so the reader knows whether to consume a string. Dropping or
        // reordering one write shifts every later read.
        if (defaultUrl == null) dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(defaultUrl);
        }

        if (thumb600SquareUrl == null) dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(thumb600SquareUrl);
        }

        if (thumb600Url == null) dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(thumb600Url);
        }

        if (thumb400SquareUrl == null) dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(thumb400SquareUrl);
        }

        if (thumb200SquareUrl == null) dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(thumb200SquareUrl);
        }

        if (blurred600SquareUrl == null) dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(blurred600SquareUrl);
        }
    }

    public static final Parcelable.Creator<ImageValue> CREATOR = new Parcelable.Creator<ImageValue>() {
        @Override
        public ImageValue createFromParcel(Parcel in) {
            // Relies on Java evaluating arguments left to right, so each flag and its string are
            // read in the order they were written and land in the matching parameter.
            return new ImageValue(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public ImageValue[] newArray(int size) {
            return new ImageValue[size];
        }
    };
}
