package app.data;

import app.profile.edit.EditProfilePresenter;

import io.reactivex.internal.operators.completable.CompletableFromSingle;

/**
 * Once the user has joined the selected conference (the joined id comes in), loads that
 * conference (ConferenceSettings.fetchConference) as a Completable; target is the profile sign-up
 * presenter (kind 4). The id itself is not used.
 */
public final class EventMapper implements io.reactivex.functions.Function {
    public final Object target;
    public final int kind;

    public EventMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object conferenceId) {
        EditProfilePresenter presenter = (EditProfilePresenter) target;
        return new CompletableFromSingle<>(presenter.session.fetchConference());
    }
}
