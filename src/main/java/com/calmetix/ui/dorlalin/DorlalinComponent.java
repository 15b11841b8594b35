/*
 * Wires the dorlalin screen's dependencies from a filled-in builder. Eight providers read services
 * from the app component, and six of them feed a presenter factory. That factory is wrapped so one
 * presenter is created lazily and then reused, and the fragment injector and getPresenter share
 * that presenter. A second members injector fills the presenter from the resources and preferences
 * providers. The builder's appComponent and appModule must be set before the constructor runs,
 * because the providers copy appComponent and the constructor reads appModule at that point.
 */
package com.calmetix.ui.dorlalin;

import app.di.factory.AppComponent;
import modules.KonnectionsModule;
import app.dorlalin.inject.DorlalinFragmentMembersInjector;
import app.dorlalin.inject.DorlalinPresenterFactory;
import app.dorlalin.inject.DorlalinPresenterMembersInjector;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * <code>DorlalinComponent</code> will provide the repository for dorlalin,
 * and inject members into the presenter and fragment
 */
public final class DorlalinComponent implements Component {
  public DorlalinPresenterMembersInjector presenterMembersInjector;
  public DorlalinFragmentMembersInjector fragmentMembersInjector;
  public DorlalinRepositoryProvider dorlalinRepositoryProvider;
  public UserSessionProvider userSessionProvider;
  public ErrorMapperProvider errorMapperProvider;
  public EventTrackerProvider eventTrackerProvider;
  public ViewHelperProvider viewHelperProvider;
  public ConfigProvider configProvider;
  public PreferencesProvider preferencesProvider;
  public ResourcesProvider resourcesProvider;
  /**
   * DoubleCheck memoizes the factory: the first get() creates the presenter and every later get()
   * returns that same instance.
   */
  public Provider<DorlalinPresenter> presenterProvider;

  public DorlalinComponent(final DorlalinComponentBuilder builder) {
    dorlalinRepositoryProvider = new DorlalinRepositoryProvider(builder);
    errorMapperProvider = new ErrorMapperProvider(builder);
    eventTrackerProvider = new EventTrackerProvider(builder);
    userSessionProvider = new UserSessionProvider(builder);
    viewHelperProvider = new ViewHelperProvider(builder);
    configProvider = new ConfigProvider(builder);

    KonnectionsModule appModule = builder.appModule;
    presenterProvider = DoubleCheck.provider(
        new DorlalinPresenterFactory(appModule, dorlalinRepositoryProvider,
            errorMapperProvider, eventTrackerProvider, userSessionProvider,
            viewHelperProvider, configProvider));
    // Must follow the presenterProvider assignment, or the injector would receive null.
    fragmentMembersInjector = new DorlalinFragmentMembersInjector(presenterProvider);

    // presenter members

    resourcesProvider = new ResourcesProvider(builder);
    preferencesProvider = new PreferencesProvider(builder);
    presenterMembersInjector = new DorlalinPresenterMembersInjector(resourcesProvider,
        preferencesProvider);
  }

  @Override
  public final void injectView(MvpView2 mvpView) {
    // Throws ClassCastException for any view other than DorlalinFragment.
    DorlalinFragment observer = (DorlalinFragment) mvpView;
    fragmentMembersInjector.injectMembers(observer);
  }

  @Override
  public final void injectPresenter(Presenter mvpPresenter) {
    // Throws ClassCastException for any presenter other than DorlalinPresenter.
    DorlalinPresenter presenter = (DorlalinPresenter) mvpPresenter;
    presenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public final Presenter getPresenter() {
    // Returns the memoized presenter, the same instance the fragment injector supplies.
    return presenterProvider.get();
  }

  /**
   * Builder for DorlalinComponent
   */
  public static final class DorlalinComponentBuilder {
    /**
     * Copied into each provider at construction, so later changes to this field are not seen by an
     * existing component.
     */
    public AppComponent appComponent;
    public KonnectionsModule appModule;
  }
}
