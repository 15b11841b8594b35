/*
 * Injects the attendees page presenter into a fragment by handing the provider itself to
 * Injectors.injectFragment.
 */
package app.ui.listeners;

import com.calmetix.ui.attendees.attendeespage.AttendeesPageFragment;
import com.calmetix.ui.attendees.attendeespage.AttendeesPagePresenter;

import java.util.Objects;

import app.util.Injectors;

public final class AttendeesPageMembersInjector {
  public final javax.inject.Provider<AttendeesPagePresenter> presenterProvider;

  public AttendeesPageMembersInjector(javax.inject.Provider<AttendeesPagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public final void injectMembers(Object object) {
    // A non-fragment argument fails this cast, while a null passes it and is rejected below with
    // the given message.
    AttendeesPageFragment instance = (AttendeesPageFragment) object;
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    Injectors.injectFragment(instance, presenterProvider);
  }

}
