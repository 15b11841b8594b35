/*
 * Immutable set of six optional image URLs that implements the UserNames getters by returning
 * those URLs. Equality and hashing compare another UserNames through those same getters. The
 * mapping from URL field to getter must therefore stay the same across equals, hashCode and the
 * getters. Every field may be null, and each null is guarded.
 */
package app.model;

import androidx.annotation.Nullable;

@SuppressWarnings("AutoValue")
public abstract class ImageBase extends UserNames {

    /**
     * All six parameters are optional and stored without checks, in the order ImageValue passes
     * and parcels them.
     */
    public ImageBase(@Nullable String defaultUrl, @Nullable String thumb600SquareUrl, @Nullable String thumb600Url, @Nullable String thumb400SquareUrl, @Nullable String thumb200SquareUrl, @Nullable String blurred600SquareUrl) {
        this.defaultUrl = defaultUrl;
        this.thumb600SquareUrl = thumb600SquareUrl;
        this.thumb600Url = thumb600Url;
        this.thumb400SquareUrl = thumb400SquareUrl;
        this.thumb200SquareUrl = thumb200SquareUrl;
        this.blurred600SquareUrl = blurred600SquareUrl;
    }

    @Nullable
    public final String defaultUrl;
    @Nullable
    public final String thumb600SquareUrl;
    @Nullable
    public final String thumb600Url;
    @Nullable
    public final String thumb400SquareUrl;
    @Nullable
    public final String thumb200SquareUrl;
    @Nullable
    public final String blurred600SquareUrl;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UserNames) {
            UserNames that = (UserNames) o;
            // Each URL is matched with the getter that returns it: defaultUrl with getFullName,
            // thumb600SquareUrl with getPreferredName, thumb600Url with getInitials,
            // thumb400SquareUrl with getLastName, thumb200SquareUrl with getFirstName, and
            // blurred600SquareUrl with getNickname.
            return (this.defaultUrl == null ? that.getFullName() == null : this.defaultUrl.equals(that.getFullName()))
                    && (this.thumb600SquareUrl == null ? that.getPreferredName() == null : this.thumb600SquareUrl.equals(that.getPreferredName()))
                    && (this.thumb600Url == null ? that.getInitials() == null : this.thumb600Url.equals(that.getInitials()))
                    && (this.thumb400SquareUrl == null ? that.getLastName() == null : this.thumb400SquareUrl.equals(that.getLastName()))
                    && (this.thumb200SquareUrl == null ? that.getFirstName() == null : this.thumb200SquareUrl.equals(that.getFirstName()))
                    && (this.blurred600SquareUrl == null ? that.getNickname() == null : this.blurred600SquareUrl.equals(that.getNickname()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Six rounds of multiplying by 1000003 and XORing in one URL's hash, with 0 for null. As a
        // result, all images whose URLs are all null hash alike.
        int h = 1;
        h *= 1000003;
        h ^= (this.defaultUrl == null) ? 0 : this.defaultUrl.hashCode();
        h *= 1000003;
        h ^= (this.thumb600SquareUrl == null) ? 0 : this.thumb600SquareUrl.hashCode();
        h *= 1000003;
        h ^= (this.thumb600Url == null) ? 0 : this.thumb600Url.hashCode();
        h *= 1000003;
        h ^= (this.thumb400SquareUrl == null) ? 0 : this.thumb400SquareUrl.hashCode();
        h *= 1000003;
        h ^= (this.thumb200SquareUrl == null) ? 0 : this.thumb200SquareUrl.hashCode();
        h *= 1000003;
        h ^= (this.blurred600SquareUrl == null) ? 0 : this.blurred600SquareUrl.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        // Prints the URL field names, not the UserNames getter names, under the label Image.
        return "Image{"
                + "defaultUrl=" + defaultUrl + ", "
                + "thumb600SquareUrl=" + thumb600SquareUrl + ", "
                + "thumb600Url=" + thumb600Url + ", "
                + "thumb400SquareUrl=" + thumb400SquareUrl + ", "
                + "thumb200SquareUrl=" + thumb200SquareUrl + ", "
                + "blurred600SquareUrl=" + blurred600SquareUrl
                + "}";
    }

    @Nullable
    @Override
    public final String getNickname() {
        // These getters return URLs, not names, so code that reads an image through UserNames gets
        // the URL mapped to each getter.
        return blurred600SquareUrl;
    }

    @Nullable
    @Override
    public final String getFullName() {
        return defaultUrl;
    }

    @Nullable
    @Override
    public final String getFirstName() {
        return thumb200SquareUrl;
    }

    @Nullable
    @Override
    public final String getLastName() {
        return thumb400SquareUrl;
    }

    @Nullable
    @Override
    public final String getPreferredName() {
        return thumb600SquareUrl;
    }

    @Nullable
    @Override
    public final String getInitials() {
        return thumb600Url;
    }

}
