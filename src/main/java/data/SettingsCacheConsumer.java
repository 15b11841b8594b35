package data;

import app.model.Event;

import storage.ConferenceStore;

/**
 * Writes the contest state from a conference settings response into the conference store before
 * the state is handed on (kind 0).
 */
public final class SettingsCacheConsumer implements io.reactivex.functions.Consumer {
    public final ConferenceStore store;
    public final int kind;

    public SettingsCacheConsumer(ConferenceStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        this.store.saveContestState((Event.ContestState) value);
    }
}
