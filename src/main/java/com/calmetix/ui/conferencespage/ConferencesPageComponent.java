/*
 * Builds the object graph for the conferences page from a Builder: each Provide*Factory captures
 * the builder's appComponent, the presenter factory combines them with viewModule, and the result
 * is wrapped so every presenter lookup yields one shared instance. injectView and injectPresenter
 * then hand that graph to a fragment or a presenter, casting each to the conferences page type.
 */
package com.calmetix.ui.conferencespage;

import app.conferences.ConferencesPageFragmentMembersInjector;
import conferences.ConferencesPagePresenterFactory;
import app.conferences.ConferencesPagePresenterMembersInjector;
import app.di.factory.AppComponent;
import modules.ViewModule;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;

public final class ConferencesPageComponent implements Component {

  public javax.inject.Provider<ConferencesPagePresenter> presenterProvider;

  public ConferencesPageComponent(Builder builder) {
    this.repositoryFactory = new ProvideRepositoryFactory(builder);
    this.trackerFactory = new ProvideTrackerFactory(builder);
    this.navigatorFactory = new ProvideNavigatorFactory(builder);
    this.conferenceStoreFactory = new ProvideConferenceStoreFactory(builder);
    this.settingsFactory = new ProvideSettingsFactory(builder);
    this.sessionFactory = new ProvideSessionFactory(builder);
    this.eventTrackerFactory = new ProvideEventTrackerFactory(builder);
    // DoubleCheck memoizes the factory, so getPresenter and the fragment injector receive the same
    // presenter. This must run before presenterHolder is built, because that injector captures the
    // provider.
    presenterProvider = dagger.internal.DoubleCheck.provider(
        new ConferencesPagePresenterFactory(builder.viewModule, repositoryFactory,
            trackerFactory, navigatorFactory, conferenceStoreFactory,
            settingsFactory, sessionFactory, eventTrackerFactory));
    this.presenterHolder = new ConferencesPageFragmentMembersInjector(presenterProvider);
    this.resourcesFactory = new ProvideResourcesFactory(builder);
    this.userPrefsFactory = new ProvideUserPrefsFactory(builder);
    this.presenterLifecycle = new ConferencesPagePresenterMembersInjector(
        resourcesFactory, userPrefsFactory);
  }

  public ConferencesPageFragmentMembersInjector presenterHolder;
  public ProvideRepositoryFactory repositoryFactory;
  public ProvideTrackerFactory trackerFactory;
  public ProvideNavigatorFactory navigatorFactory;
  public ProvideConferenceStoreFactory conferenceStoreFactory;
  public ProvideSettingsFactory settingsFactory;
  public ProvideSessionFactory sessionFactory;
  public ProvideEventTrackerFactory eventTrackerFactory;
  public ProvideResourcesFactory resourcesFactory;
  public ProvideUserPrefsFactory userPrefsFactory;
  public ConferencesPagePresenterMembersInjector presenterLifecycle;

  @Override public final void injectView(MvpView2 fragment) {
    // Throws ClassCastException for any view other than a ConferencesPageFragment.
    presenterHolder.injectMembers((ConferencesPageFragment) fragment);
  }

  @Override public final void injectPresenter(Presenter basePresenter) {
    presenterLifecycle.injectMembers((ConferencesPagePresenter) basePresenter);
  }

  @Override public final Presenter getPresenter() {
    return presenterProvider.get();
  }

  /**
   * Both fields must be set before the component is constructed. The factories copy appComponent
   * at that moment, so later changes to the builder are not seen.
   */
  public static final class Builder {
    public ViewModule viewModule;
    public AppComponent appComponent;
  }
}
