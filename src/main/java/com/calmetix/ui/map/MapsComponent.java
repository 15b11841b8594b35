/*
 * Builds the maps screen's object graph from a builder. Four providers read values from the app
 * component, and a cached presenter provider is made from two of them plus the API module. Two
 * injectors are derived from these: injectView passes the fragment to the dispatcher built on the
 * presenter provider, and injectPresenter passes the presenter to the factory built on the
 * resources and preferences providers. The constructor must assign each provider before the object
 * that takes it is built, or a still-null field would be passed on.
 */
package com.calmetix.ui.map;

import app.di.factory.AppComponent;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import javax.inject.Provider;
import modules.ApiModule;
import app.maps.MapsPresenter;
import app.maps.MapsPresenterFactory;
import app.maps.MapsViewDispatcher;
import app.maps.MapsViewFactory;
import dagger.internal.DoubleCheck;

public final class MapsComponent implements Component {
  public ApiProvider repositoryProvider;
  public DatabaseProvider databaseProvider;
  public Provider<MapsPresenter> presenterProvider;
  public MapsViewDispatcher presenterFactory;
  public ResourcesProvider resourcesProvider;
  public PreferencesProvider preferencesProvider;
  public MapsViewFactory viewFactory;

  public MapsComponent(Builder builder) {
    this.repositoryProvider = new ApiProvider(builder);

    this.databaseProvider = new DatabaseProvider(builder);

    // The presenter is created once and shared by both injectors.
    this.presenterProvider =
        DoubleCheck.provider(new MapsPresenterFactory(builder.apiModule, repositoryProvider, databaseProvider));

    this.presenterFactory = new MapsViewDispatcher(presenterProvider);

    this.resourcesProvider = new ResourcesProvider(builder);

    this.preferencesProvider = new PreferencesProvider(builder);

    this.viewFactory = new MapsViewFactory(resourcesProvider, preferencesProvider);
  }

  /**
   * Casts without checking, so any view other than MapsFragment throws ClassCastException.
   */
  @Override
  public final void injectView(MvpView2 view) {
    presenterFactory.inject((MapsFragment) view);
  }

  @Override
  public final void injectPresenter(Presenter presenter) {
    viewFactory.inject((MapsPresenter) presenter);
  }

  @Override
  public final Presenter getPresenter() {
    return presenterProvider.get();
  }

  /**
   * Set both fields before new MapsComponent(builder). The providers copy appComponent at once, so
   * a null here only shows up later as a NullPointerException in their get().
   */
  public static final class Builder {
    public ApiModule apiModule;
    public AppComponent appComponent;
  }
}
