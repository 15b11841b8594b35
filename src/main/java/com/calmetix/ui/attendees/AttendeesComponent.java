/*
 * Wires the attendees screen's dependencies by hand. The constructor builds one cached presenter
 * provider, a fragment injector that reads from it, and two providers reading from the app
 * component, which feed the presenter injector. injectView and injectPresenter cast to the
 * concrete fragment and presenter types, so any other view or presenter throws ClassCastException.
 */
package com.calmetix.ui.attendees;

import modules.AttendeesModule;

import attendees.AttendeesMembersInjector;
import attendees.AttendeesPresenterFactory;
import attendees.AttendeesPresenter;
import attendees.AttendeesPresenterMembersInjector;

import app.di.factory.AppComponent;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;

public final class AttendeesComponent implements Component {
  public javax.inject.Provider<AttendeesPresenter> presenterProvider;
  public AttendeesMembersInjector attendeesMembersInjector;
  public ResourcesProvider resourcesProvider;
  public SessionProvider sessionProvider;
  public AttendeesPresenterMembersInjector presenterMembersInjector;

  public AttendeesComponent(Builder builder) {
    AttendeesModule module = builder.attendeesModule;
    // DoubleCheck memoizes the factory, so the fragment injector and every getPresenter call share
    // one presenter per component.
    javax.inject.Provider provider = presenterProvider = dagger.internal.DoubleCheck.provider(new AttendeesPresenterFactory(module));
    attendeesMembersInjector = new AttendeesMembersInjector(provider);
    // Both providers capture builder.appComponent now, so it must be set on the builder before
    // this constructor runs.
    ResourcesProvider resources = resourcesProvider = new ResourcesProvider(builder);
    SessionProvider session = sessionProvider = new SessionProvider(builder);
    presenterMembersInjector = new AttendeesPresenterMembersInjector(resources, session);
  }

  @Override
  public final void injectView(MvpView2 view) {
    AttendeesFragment fragment = (AttendeesFragment) view;
    attendeesMembersInjector.injectMembers(fragment);
  }

  @Override
  public final void injectPresenter(Presenter presenter) {
    AttendeesPresenter attendeesPresenter = (AttendeesPresenter) presenter;
    presenterMembersInjector.injectMembers(attendeesPresenter);
  }

  @Override
  public final Presenter getPresenter() {
    return presenterProvider.get();
  }

  public static final class Builder {
    public AttendeesModule attendeesModule;
    public AppComponent appComponent;
  }
}
