package predicates;

import app.model.Event2;

import com.calmetix.ui.schedule.EventItem;

import com.google.common.base.Predicate;

/**
 * Finds the schedule row that shows the given event; rows are matched by event id, so a changed
 * copy of the event still finds its row.
 */
public final class EventIdPredicate implements Predicate {

    public final Event2 event;

    public EventIdPredicate(Event2 event, int kind) {
        this.event = event;
    }

    @Override
    public final boolean apply(Object item) {
        return ((EventItem) item).event.getId() == event.getId();
    }
}
