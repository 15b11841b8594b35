/*
 * Parcelable video attachment that passes its nine values to ExtendedAttachment and writes them to
 * a Parcel, and CREATOR reads them back in the same order. Each nullable field is preceded by a
 * marker int: 0 when a value follows, 1 for null. This tells the reader whether to read the value.
 * url is written directly, and the user goes through writeParcelable.
 */
package app.model;

import android.os.Parcel;

public final class ExtendedVideoAttachment extends ExtendedAttachment {

    public static final Creator<ExtendedVideoAttachment> CREATOR = new Creator<ExtendedVideoAttachment>() {
        public ExtendedVideoAttachment createFromParcel(Parcel source) {
            // Java evaluates these arguments left to right, which keeps the reads in step with the
            // writes. exists is true only for a stored 1, and a duration after a 0 marker is boxed
            // to Integer.
            return new ExtendedVideoAttachment(
                    source.readInt(),
                    source.readString(),
                    source.readInt() == 0 ? source.readString() : null,
                    source.readInt() == 0 ? source.readString() : null,
                    source.readParcelable(UserNames.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null,
                    source.readInt() == 0 ? source.readString() : null,
                    source.readInt() == 1,
                    source.readInt() == 0 ? source.readInt() : null);
        }

        public ExtendedVideoAttachment[] newArray(int size) {
            return new ExtendedVideoAttachment[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public ExtendedVideoAttachment(
            int id,
            String url,
            String title,
            String description,
            UserNames user,
            String label,
            String caption,
            boolean exists,
            Integer duration) {
        super(id, url, title, description, user, label, caption, exists, duration);
    }

    /**
     * Example: a null title with description "x" writes 1, then 0 and "x"; reading sees 1, passes
     * null, and goes straight to the description marker.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(url);
        if (title == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(title);
        }
        if (description == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(description);
        }
        dest.writeParcelable(user, flags);
        if (label == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(label);
        }
        if (caption == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(caption);
        }
        dest.writeInt(exists ? 1 : 0);
        if (duration == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(duration.intValue());
        }
    }
}
