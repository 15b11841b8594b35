/*
 * Holds a video attachment's id, post id, video URL and thumbnail in final fields, and exposes
 * them through the Stats accessors getTotal, getCount, getLabel and getKind. equals compares
 * against any Stats through those accessors, so a different Stats subclass with matching values
 * counts as equal. hashCode mixes the same four values, and toString prints them.
 */
package app.model;

public abstract class BaseVideoAttachment extends Stats {

    public final int id;
    public final int postId;
    public final String videoUrl;
    public final Category thumbnail;

    public BaseVideoAttachment(
            final int id,
            final int postId,
            final String videoUrl,
            final Category thumbnail) {
        this.id = id;
        this.postId = postId;
        this.videoUrl = videoUrl;
        this.thumbnail = thumbnail;

    }

    /**
     * Ints compare by value, while the URL and the category compare through equals; a null URL or
     * thumbnail matches only a null on the other side.
     */
    public final boolean equals(final Object stats) {
        final boolean z = true;

        if (stats == this) {
            return true;
        } else {
            if (stats instanceof Stats) {
                final Stats as = (Stats) stats;
                // id is matched against getTotal and postId against getCount, the same mapping the
                // getters below use.
                if (this.id == as.getTotal() && this.postId == as.getCount()) {
                    final String s = this.videoUrl;

                    if (s == null) {
                        if (as.getLabel() != null) {
                            return false;
                        }
                    } else if (!s.equals(as.getLabel())) {
                        return false;
                    }

                    final Category b = this.thumbnail;

                    if (b == null) {
                        if (as.getKind() != null) {
                            return false;
                        }
                    } else if (!b.equals(as.getKind())) {
                        return false;
                    }

                    return z;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    public final int getCount() {
        return postId;
    }

    public final Category getKind() {
        return thumbnail;
    }

    public final String getLabel() {
        return videoUrl;
    }

    public final int getTotal() {
        return id;
    }

    public final int hashCode() {
        int i = this.id;
        int j = this.postId;
        String s = this.videoUrl;
        int k = 0;
        int l;

        if (s == null) {
            l = 0;
        } else {
            l = s.hashCode();
        }

        Category b = this.thumbnail;

        if (b != null) {
            k = b.hashCode();
        }

        // Starts from id ^ 1000003, then for each later field multiplies the running value by
        // 1000003 and XORs in that field; a null URL or thumbnail contributes 0, and int overflow
        // simply wraps.
        return (((i ^ 1000003) * 1000003 ^ j) * 1000003 ^ l) * 1000003 ^ k;
    }

    /**
     * The label is always VideoAttachment, whichever subclass is printed.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("VideoAttachment{id=");
        sb.append(this.id);
        sb.append(", postId=");
        sb.append(this.postId);
        sb.append(", videoUrl=");
        sb.append(this.videoUrl);
        sb.append(", thumbnail=");
        sb.append(this.thumbnail);
        sb.append("}");
        return sb.toString();
    }
}
