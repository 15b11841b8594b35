package app.model;

import java.io.File;

/**
 * Named by app.dispatch.EventDispatcher (kind 14): a conference as its detail screen edits it,
 * with the cover and thumbnail pictures picked on the device that are still waiting to be
 * uploaded (null when none is pending).
 */
public final class ConferenceDetail {
    public final Event conference;
    public final File pendingCover;
    public final File pendingThumbnail;

    public ConferenceDetail(Event conference, File pendingCover, File pendingThumbnail) {
        this.conference = conference;
        this.pendingCover = pendingCover;
        this.pendingThumbnail = pendingThumbnail;
    }

    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.conference = conference;
        builder.pendingCover = pendingCover;
        builder.pendingThumbnail = pendingThumbnail;
        return builder;
    }

    public static final class Builder {
        public Event conference;
        public File pendingCover;
        public File pendingThumbnail;

        public ConferenceDetail build() {
            return new ConferenceDetail(conference, pendingCover, pendingThumbnail);
        }
    }
}
