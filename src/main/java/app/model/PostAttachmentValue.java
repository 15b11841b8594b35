/*
 * Immutable value base for a Category that holds three URL strings, any of which may be null. It
 * provides null-aware equality, hashing and toString over them.
 */
package app.model;

public abstract class PostAttachmentValue extends Category {
    public final String defaultUrl;
    public final String thumb1400SqUrl;
    public final String thumb1400Url;

    /**
     * No argument is checked, so every field may be null.
     */
    public PostAttachmentValue(String defaultUrl, String thumb1400SqUrl, String thumb1400Url) {
        this.defaultUrl = defaultUrl;
        this.thumb1400SqUrl = thumb1400SqUrl;
        this.thumb1400Url = thumb1400Url;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equal to any Category whose three URL getters return equal strings, with null matching
        // only null.
        if (o instanceof Category) {
            Category that = (Category) o;
            return (this.defaultUrl == null ? that.getDefaultUrl() == null : this.defaultUrl.equals(that.getDefaultUrl()))
                    && (this.thumb1400SqUrl == null ? that.getThumb1400SqUrl() == null : this.thumb1400SqUrl.equals(that.getThumb1400SqUrl()))
                    && (this.thumb1400Url == null ? that.getThumb1400Url() == null : this.thumb1400Url.equals(that.getThumb1400Url()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1;
        h *= 1000003;
        // Uses the same multiply-by-1000003-then-XOR scheme as the other value classes, with 0 for
        // a null URL. If all three are null, the result is 1000003 cubed, wrapped to an int.
        h ^= (defaultUrl == null) ? 0 : defaultUrl.hashCode();
        h *= 1000003;
        h ^= (thumb1400SqUrl == null) ? 0 : thumb1400SqUrl.hashCode();
        h *= 1000003;
        h ^= (thumb1400Url == null) ? 0 : thumb1400Url.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "PostAttachment{defaultUrl=" + defaultUrl + ", thumb1400SqUrl=" + thumb1400SqUrl
                + ", thumb1400Url=" + thumb1400Url + "}";
    }

    @Override public final String getDefaultUrl() { return defaultUrl; }

    @Override public final String getThumb1400SqUrl() { return thumb1400SqUrl; }

    @Override public final String getThumb1400Url() { return thumb1400Url; }

}
