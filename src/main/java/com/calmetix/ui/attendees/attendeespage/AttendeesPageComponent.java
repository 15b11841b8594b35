/*
 * Wires the attendees page by building nine providers from a Builder, using them to create a
 * single presenter per component, and injecting that presenter into the page fragment. The
 * constructor runs initialize once. The fragment injector is built from the memoized presenter
 * provider. A second injector takes two more providers and feeds them into the presenter through
 * injectPresenter. The Builder's eventsModule goes to the presenter provider, and its appComponent
 * is read by the providers.
 */
package com.calmetix.ui.attendees.attendeespage;

import app.ui.listeners.AttendeesPageMembersInjector;
import app.ui.listeners.AttendeesPresenterProvider;
import app.ui.listeners.PresenterMembersInjector;

import app.di.factory.AppComponent;

import javax.inject.Provider;

import events.EventsModule;

import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;

import dagger.internal.DoubleCheck;

public final class AttendeesPageComponent implements Component {
  public AttendeesRepositoryFactory sessionProviderFactory;
  public UiRouterFactory eventProviderFactory;
  public SessionFactory detailsProviderFactory;
  public AttendeesPageSessionProvider settingsProviderFactory;
  public AttendeesPageEventProvider eventProvider;
  public AttendeesPageSettingsProvider settingsProvider;
  public AttendeesPageDetailsProvider detailsProvider;
  public AttendeesPageStatusProvider statusProvider;
  public AttendeesPageConfigProvider configProvider;

  public Provider<AttendeesPagePresenter> pageProvider;
  public AttendeesPageMembersInjector fragmentInjector;
  public ResourcesFactory detailsPresenterProvider;
  public ConfigFactory detailsViewProvider;
  public PresenterMembersInjector viewInjector;

  public AttendeesPageComponent(AttendeesPageComponent.Builder builder) {

    initialize(builder);
  }

  private void initialize(final AttendeesPageComponent.Builder builder) {
    this.sessionProviderFactory = new AttendeesRepositoryFactory(builder);
    this.eventProviderFactory = new UiRouterFactory(builder);
    this.detailsProviderFactory = new SessionFactory(builder);
    // The AttendeesPage…Provider classes copy builder.appComponent in their constructors, so the
    // Builder must be fully filled before this component is created; changing the builder
    // afterwards has no effect on them.
    this.settingsProviderFactory = new AttendeesPageSessionProvider(builder);
    this.eventProvider = new AttendeesPageEventProvider(builder);
    this.settingsProvider = new AttendeesPageSettingsProvider(builder);
    this.detailsProvider = new AttendeesPageDetailsProvider(builder);
    this.statusProvider = new AttendeesPageStatusProvider(builder);
    this.configProvider = new AttendeesPageConfigProvider(builder);

    // DoubleCheck memoizes the presenter provider, so every get() after the first returns the same
    // presenter; the fragment injector and getPresenter therefore share one instance per
    // component.
    this.pageProvider = DoubleCheck.provider(new AttendeesPresenterProvider(
        builder.eventsModule, sessionProviderFactory, eventProviderFactory, detailsProviderFactory, settingsProviderFactory, eventProvider, settingsProvider, detailsProvider, statusProvider, configProvider));

    this.fragmentInjector = new AttendeesPageMembersInjector(pageProvider);

    this.detailsPresenterProvider = new ResourcesFactory(builder);
    this.detailsViewProvider = new ConfigFactory(builder);

    this.viewInjector = new PresenterMembersInjector(detailsPresenterProvider, detailsViewProvider);
  }



  @Override
  public void injectView(MvpView2 view) {

    // The cast means only an AttendeesPageFragment may be passed; any other MvpView2 fails with
    // ClassCastException.
    fragmentInjector.injectMembers((AttendeesPageFragment) view);

  }

  @Override
  public void injectPresenter(Presenter presenter) {
    // The presenter must be an AttendeesPagePresenter or the cast throws; this fills the presenter
    // from the two providers created last in initialize.
    viewInjector.injectMembers((AttendeesPagePresenter) presenter);

  }

  @Override
  public Presenter getPresenter() {
    return pageProvider.get();
  }



  public static final class Builder {
    public EventsModule eventsModule;

    public AppComponent appComponent;
  }
}
