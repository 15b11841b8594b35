/*
 * Guava Predicate that matches an Event2 whose id equals sessionId; input that is not an Event2
 * throws ClassCastException.
 */
package schedule;

import app.model.Event2;

import com.google.common.base.Predicate;

public final class SessionIdPredicate implements Predicate {

    public final int sessionId;

    public SessionIdPredicate(int sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public final boolean apply(Object obj) {
        return ((Event2) obj).getId() == this.sessionId;
    }
}
