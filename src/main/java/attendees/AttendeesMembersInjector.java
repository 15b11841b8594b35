/*
 * Injects the presenter into an AttendeesFragment by casting the given object and passing it, with
 * the stored provider, to FragmentInjector.injectPresenter.
 */
package attendees;

import com.calmetix.ui.attendees.AttendeesFragment;

import app.injection.FragmentInjector;

import java.util.Objects;

public final class AttendeesMembersInjector {
    public final javax.inject.Provider<AttendeesPresenter> presenterProvider;

    public AttendeesMembersInjector(javax.inject.Provider<AttendeesPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public void injectMembers(Object instance) {
        // A null instance passes this cast and is then rejected with a NullPointerException; an
        // object of another type throws ClassCastException.
        AttendeesFragment fragment = (AttendeesFragment) instance;
        Objects.requireNonNull(fragment, "Cannot inject members into a null reference");
        FragmentInjector.injectPresenter(fragment, this.presenterProvider);
    }
}
