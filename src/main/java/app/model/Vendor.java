package app.model;

import android.os.Parcelable;

/**
 * Parcelable exhibitor contract; ExtendedAttachment holds the values.
 */
public abstract class Vendor implements Parcelable {

    public abstract int getId();

    public abstract String getName();

    public abstract String getEmail();

    public abstract String getWebsite();

    public abstract UserNames getAvatar();

    public abstract String getPhone();

    // The booth label shown to the user
    public abstract String getLocation();

    // The conference map id of the booth
    public abstract Integer getBoothId();

    public abstract boolean isLiked();

    public final boolean isFavorite() {
        return isLiked();
    }

    public abstract Builder toBuilder();

    public abstract static class Builder {

        public abstract Vendor build();

    }
}
