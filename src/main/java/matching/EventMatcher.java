package matching;

import app.model.Event;

import com.google.common.base.Predicate;

/**
 * Matches the list entry that is the same conference as the one given: conferences are compared by
 * id (getMaxAttendees holds the conference id). The kind is the index of the lambda this class
 * stands for and does not change the test.
 */
public final class EventMatcher implements Predicate<Event> {

    public final Event conference;
    public final int kind;

    public EventMatcher(Event conference, int kind) {
        this.conference = conference;
        this.kind = kind;
    }

    @Override
    public final boolean apply(Event event) {
        return event.getId() == conference.getId();
    }
}
