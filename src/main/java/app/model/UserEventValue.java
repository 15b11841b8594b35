package app.model;

/**
 * Immutable MediaReference: a session on the user's own schedule, its schedule entry id as the
 * index and the session it points to as the media; the session may be null.
 */
public final class UserEventValue extends MediaReference {
    public final int id;
    public final Event2 event;

    public UserEventValue(int id, Event2 event) {
        this.id = id;
        this.event = event;
    }

    @Override
    public final int getIndex() {
        return id;
    }

    @Override
    public final Event2 getMedia() {
        return event;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MediaReference) {
            MediaReference that = (MediaReference) o;
            return id == that.getIndex() && (event == null ? that.getMedia() == null : event.equals(that.getMedia()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= (event == null) ? 0 : event.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "UserEvent{id=" + id + ", event=" + event + "}";
    }
}
