/*
 * Feed entry holding a post or a poll, plus an optional event and a sticky flag. The final helpers
 * pick the post when one is set and fall back to the poll otherwise, so title, summary, author and
 * metadata come from whichever is present. With neither set, they throw NullPointerException.
 * buildSubtitle joins the date, or a fallback text, with a source type or an event address. The
 * nested builder's setMeta swaps in new metadata by rebuilding the post or poll, and it relies on
 * the builder being a NewsFeedItemValue.NewsFeedItemValueBuilder.
 */
package app.model;

import android.os.Parcelable;
import app.text.DateFormats;
import android.text.TextUtils;
import org.threeten.bp.LocalDateTime;

public abstract class NewsFeedItem implements Parcelable {

    public abstract int getId();

    public abstract LocalDateTime getCreatedAt();

    public abstract Post getPost();

    public abstract PollBase getPoll();

    public abstract Event getConference();

    public abstract boolean isSticky();

    public final String getTitle() {
        return this.hasPost() ? this.getPost().getBody() : this.getPoll().getQuestion();
    }

    public final Metadata getCollection() {
        return this.hasPost() ? this.getPost().getMeta() : this.getPoll().getMeta();
    }

    /**
     * The counts and the viewer's like and bookmark state, under the name the feature code uses
     * (the same as getCollection).
     */
    public final Metadata getStats() {
        return getCollection();
    }

    public final String getSummary() {
        return this.hasPost() ? this.getPost().getShortBody() : this.getPoll().getQuestion();
    }

    public final User getAuthor() {
        return this.hasPost() ? this.getPost().getUser() : this.getPoll().getUser2();
    }

    public final boolean hasPost() {
        return this.getPost() != null;
    }

    /**
     * Whether the item is a poll (hasPoll), under the name the post editor uses.
     */
    public final boolean isPoll() {
        return hasPoll();
    }

    public final boolean hasPoll() {
        return this.getPoll() != null;
    }

    public final String buildSubtitle(String fallback) {
        // Sticky items show the caller's fallback in place of the relative date. A source type on
        // the post is appended first; an event address is added only when there is no post source
        // type. For example, a sticky item with fallback "Pinned" and source type "Blog" gives
        // "Pinned · Blog".
        String subtitle = this.isSticky() ? fallback : DateFormats.formatRelative(this.getCreatedAt());
        if (this.hasPost() && !TextUtils.isEmpty(this.getPost().getSourceType())) {
            subtitle = new StringBuilder(subtitle).append(" · ").append(this.getPost().getSourceType()).toString();
        } else if (this.getConference() != null && !TextUtils.isEmpty(this.getConference().getAddress())) {
            subtitle = new StringBuilder(subtitle).append(" · ").append(this.getConference().getAddress()).toString();
        }
        return subtitle;
    }

    public abstract NewsFeedItemBuilder toBuilder();

    public abstract static class NewsFeedItemBuilder {

        public abstract NewsFeedItem build();

        /**
         * setMeta under the name the feature code uses.
         */
        public final NewsFeedItemBuilder stats(Metadata stats) {
            return setMeta(stats);
        }


        // Replaces the meta of the post, or of the poll when there is no post.
        public final NewsFeedItemBuilder setMeta(Metadata meta) {
            // The cast throws ClassCastException for any other builder subclass, and the
            // PostValue.Builder and PollValue.Builder casts likewise expect those types. The new
            // meta goes into a copy made by toBuilder, and that copy replaces the builder's
            // reference. The item itself changes only when build() is called.
            NewsFeedItemValue.NewsFeedItemValueBuilder builder = (NewsFeedItemValue.NewsFeedItemValueBuilder) this;
            if (builder.post != null) {
                PostValue.Builder postBuilder = (PostValue.Builder) builder.post.toBuilder();
                postBuilder.meta = meta;
                builder.post = postBuilder.build();
            } else {
                PollValue.Builder pollBuilder = (PollValue.Builder) builder.poll.toBuilder();
                pollBuilder.meta = meta;
                builder.poll = pollBuilder.build();
            }
            return builder;
        }
    }
}
