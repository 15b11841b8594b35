package storage;

import app.model.Event;

/**
 * Keeps what the last conference settings request said about the choice award contest, so the
 * newest state is known after the request completes. It starts INACTIVE, like a conference
 * without contest settings.
 */
public final class ConferenceStore {
    public Event.ContestState contestState = Event.ContestState.INACTIVE;

    public final void saveContestState(Event.ContestState contestState) {
        this.contestState = contestState;
    }
}
