package app.model;

import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Name parts of a user; getDisplayName picks the first one that is filled in.
 */
public abstract class UserNames implements Parcelable {

    public abstract String getFullName();

    public abstract String getInitials();

    public abstract String getPreferredName();

    public abstract String getNickname();

    public abstract String getFirstName();

    public abstract String getLastName();

    // The full-size image url, which ImageBase keeps under getFullName; avatar views load it.
    public final String getUrl() {
        return getFullName();
    }

    // First non-empty of first name, last name, preferred name and initials, else the full name.
    public final String getDisplayName() {
        // Empty and null both count as missing here, so a user with only initials shows those
        // initials.
        return !TextUtils.isEmpty(getFirstName()) ? getFirstName() :
                !TextUtils.isEmpty(getLastName()) ? getLastName() :
                        !TextUtils.isEmpty(getPreferredName()) ? getPreferredName() :
                                !TextUtils.isEmpty(getInitials()) ? getInitials() :
                                        getFullName();
    }
}
