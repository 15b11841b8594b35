package app.model;

import android.os.Parcelable;
import strings.StringUtils;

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

    // First non-empty of first name, last name, preferred name and initials, else the full name.
    public final String getDisplayName() {
        // Empty and null both count as missing here, so a user with only initials shows those
        // initials.
        return !StringUtils.isEmpty(getFirstName()) ? getFirstName() :
                !StringUtils.isEmpty(getLastName()) ? getLastName() :
                        !StringUtils.isEmpty(getPreferredName()) ? getPreferredName() :
                                !StringUtils.isEmpty(getInitials()) ? getInitials() :
                                        getFullName();
    }
}
