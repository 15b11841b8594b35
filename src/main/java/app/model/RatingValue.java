package app.model;

import android.os.Parcel;

import org.threeten.bp.LocalDateTime;

import java.util.Objects;

/**
 * Parcelable session rating; every field is required.
 */
public final class RatingValue extends RateSessionResult {
    public final int id;
    public final float rating;
    public final String body;
    public final User user;
    public final LocalDateTime updatedTime;

    public RatingValue(int id, float rating, String body, User user, LocalDateTime updatedTime) {
        this.id = id;
        this.rating = rating;
        Objects.requireNonNull(body, "Null body");
        this.body = body;
        Objects.requireNonNull(user, "Null user");
        this.user = user;
        Objects.requireNonNull(updatedTime, "Null updatedTime");
        this.updatedTime = updatedTime;
    }

    public static final Creator<RatingValue> CREATOR = new Creator<RatingValue>() {
        @Override
        public RatingValue createFromParcel(Parcel in) {
            // Same order as writeToParcel.
            return new RatingValue(
                    in.readInt(),
                    in.readFloat(),
                    in.readString(),
                    in.readParcelable(User.class.getClassLoader()),
                    (LocalDateTime) in.readSerializable());
        }

        @Override
        public RatingValue[] newArray(int size) {
            return new RatingValue[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeFloat(rating);
        dest.writeString(body);
        dest.writeParcelable(user, flags);
        dest.writeSerializable(updatedTime);
    }

    @Override public final int getRatingId() { return id; }
    @Override public final float getRating() { return rating; }
    @Override public final String getComment() { return body; }
    @Override public final User getUser() { return user; }
    @Override public final LocalDateTime getUpdatedTime() { return updatedTime; }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RateSessionResult) {
            RateSessionResult that = (RateSessionResult) o;
            return id == that.getRatingId()
                    && Float.floatToIntBits(rating) == Float.floatToIntBits(that.getRating())
                    && body.equals(that.getComment())
                    && user.equals(that.getUser())
                    && updatedTime.equals(that.getUpdatedTime());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= Float.floatToIntBits(rating);
        h *= 1000003;
        h ^= body.hashCode();
        h *= 1000003;
        h ^= user.hashCode();
        h *= 1000003;
        h ^= updatedTime.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "RateSessionResult{id=" + id + ", rating=" + rating + ", body=" + body + ", user=" + user
                + ", updatedTime=" + updatedTime + "}";
    }
}
