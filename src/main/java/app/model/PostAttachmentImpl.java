/*
 * Concrete attachment that parcels its three optional URLs, each as an int flag (0 when a string
 * follows, 1 for null) followed by the string. CREATOR reads them back in the same order.
 */
package app.model;

import android.os.Parcel;

public final class PostAttachmentImpl extends PostAttachmentValue {
    public static final Creator<PostAttachmentImpl> CREATOR = new Creator<PostAttachmentImpl>() {
        @Override
        public PostAttachmentImpl createFromParcel(Parcel in) {
            // Arguments are read in order: defaultUrl, thumb1400SqUrl, then thumb1400Url, matching
            // writeToParcel.
            return new PostAttachmentImpl(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null

            );
        }

        @Override
        public PostAttachmentImpl[] newArray(int size) {
            return new PostAttachmentImpl[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flag is written even for null, so the reader consumes one int per field and stays
        // aligned with the writer.
        if (getDefaultUrl() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(getDefaultUrl());
        }
        if (getThumb1400SqUrl() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(getThumb1400SqUrl());
        }
        if (getThumb1400Url() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(getThumb1400Url());
        }
    }

    public PostAttachmentImpl(String defaultUrl, String thumb1400SqUrl, String thumb1400Url) {
        super(defaultUrl, thumb1400SqUrl, thumb1400Url);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
