package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user's meta as the User model holds it (User.getMeta): the konnection status code with the
 * current user (0 none, 1 pending, 2 accepted, 3 requested, 4 blocked, see UserMapper) and the id
 * of the user who blocked the friendship, 0 when nobody did. Dimensions reports them as its two
 * ints: the status as getWidth and the blocker id as getHeight.
 */
public final class UserMeta extends Dimensions {

    public final int konnectionStatus;
    public final int friendshipBlockerId;

    public UserMeta(int konnectionStatus, int friendshipBlockerId) {
        this.konnectionStatus = konnectionStatus;
        this.friendshipBlockerId = friendshipBlockerId;
    }

    // The konnection status code, as ProfilePresenter (getStatus) and the search preview (getCode)
    // read it.
    public final int getStatus() {
        return konnectionStatus;
    }

    public final int getCode() {
        return konnectionStatus;
    }

    @Override
    public final int getWidth() {
        return konnectionStatus;
    }

    @Override
    public final int getHeight() {
        return friendshipBlockerId;
    }

    /**
     * Compares through the Dimensions getters, so any Dimensions with the same two ints is equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Dimensions) {
            Dimensions that = (Dimensions) o;
            return this.konnectionStatus == that.getWidth()
                    && this.friendshipBlockerId == that.getHeight();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.konnectionStatus;
        h *= 1000003;
        h ^= this.friendshipBlockerId;
        return h;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Both ints are written bare, in constructor order; CREATOR reads them back the same way.
        dest.writeInt(konnectionStatus);
        dest.writeInt(friendshipBlockerId);
    }

    public static final Parcelable.Creator<UserMeta> CREATOR = new Parcelable.Creator<UserMeta>() {
        @Override
        public UserMeta createFromParcel(Parcel in) {
            int konnectionStatus = in.readInt();
            int friendshipBlockerId = in.readInt();
            return new UserMeta(konnectionStatus, friendshipBlockerId);
        }

        @Override
        public UserMeta[] newArray(int size) {
            return new UserMeta[size];
        }
    };
}
