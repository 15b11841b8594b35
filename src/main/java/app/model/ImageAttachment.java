/*
 * Parcelable image attachment built from an id and two strings passed to AutoValueCollection.
 * writeToParcel sends the id, title and description, and CREATOR reads them back in that order
 * into the constructor's three parameters. The strings carry no null markers.
 */
package app.model;

import android.os.Parcel;

public final class ImageAttachment extends AutoValueCollection {

    public static final Creator<ImageAttachment> CREATOR = new Creator<ImageAttachment>() {
        public ImageAttachment createFromParcel(Parcel source) {
            return new ImageAttachment(
                    source.readInt(),
                    source.readString(),
                    source.readString());
        }

        public ImageAttachment[] newArray(int size) {
            return new ImageAttachment[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public ImageAttachment(int id, String url, String name) {
        super(id, url, name);
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(description);
    }
}
