package app.model;

/**
 * Immutable UserEvent; the event may be null.
 */
public final class UserEventValue extends UserEvent {
    public final int id;
    public final Event2 event;

    public UserEventValue(int id, Event2 event) {
        this.id = id;
        this.event = event;
    }

    @Override
    public final int getId() {
        return id;
    }

    @Override
    public final Event2 getEvent() {
        return event;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UserEvent) {
            UserEvent that = (UserEvent) o;
            return id == that.getId() && (event == null ? that.getEvent() == null : event.equals(that.getEvent()));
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
