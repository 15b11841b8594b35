/*
 * Wires the count screen's dependencies. The presenter comes from DorlalinCountPresenterModule and
 * is memoized. An activity injector is fed the toolbar, presenter and user-session providers, and
 * a presenter injector is fed the resources and preferences providers. Each provider reads the app
 * component copied from the builder. The activity injector and getPresenter draw on the same
 * memoized presenter provider, so they share one presenter.
 */
package com.calmetix.ui.dorlalin.count;

import javax.inject.Provider;
import app.di.countmodule.DorlalinCountModule;
import app.di.factory.AppComponent;
import app.konnectionscount.DorlalinCountActivityMembersInjector;
import app.konnectionscount.DorlalinCountPresenter;
import app.konnectionscount.DorlalinCountPresenterMembersInjector;
import app.konnectionscount.DorlalinCountPresenterModule;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import dagger.internal.DoubleCheck;

public final class DorlalinCountComponent implements Component {
  public DorlalinCountActivityMembersInjector activityInjector;
  public CountUserSessionProvider sessionProvider;
  public CountResourcesProvider resourcesProvider;
  public CountPreferencesProvider preferencesProvider;
  public CountToolbarProvider toolbarProvider;
  public DorlalinCountPresenterMembersInjector presenterInjector;
  public Provider<DorlalinCountPresenter> presenterProvider;

  public DorlalinCountComponent(final DorlalinCountComponentBuilder builder) {

    //activity injector
    toolbarProvider = new CountToolbarProvider(builder);

    DorlalinCountModule appModule = builder.appModule;
    // DoubleCheck makes every get() after the first return the same presenter.
    presenterProvider = DoubleCheck.provider(new DorlalinCountPresenterModule(appModule));

    sessionProvider = new CountUserSessionProvider(builder);

    // Built only after its three providers exist, because it receives them as they are at this
    // point.
    activityInjector = new DorlalinCountActivityMembersInjector(toolbarProvider, presenterProvider, sessionProvider);

    // presenter injector
    resourcesProvider = new CountResourcesProvider(builder);
    preferencesProvider = new CountPreferencesProvider(builder);

    presenterInjector =
        new DorlalinCountPresenterMembersInjector(resourcesProvider, preferencesProvider);
  }

  @Override
  public final void injectView(MvpView2 mvpView) {
    // Throws ClassCastException for any view other than DorlalinCountActivity.
    DorlalinCountActivity activity = (DorlalinCountActivity) mvpView;
    activityInjector.injectMembers(activity);
  }

  @Override
  public final void injectPresenter(Presenter mvpPresenter) {
    // Throws ClassCastException for any presenter other than DorlalinCountPresenter.
    DorlalinCountPresenter presenter = (DorlalinCountPresenter) mvpPresenter;
    presenterInjector.injectMembers(presenter);
  }

  @Override
  public final Presenter getPresenter() {
    return presenterProvider.get();
  }

  /**
   * Builder for DorlalinCountComponent
   */
  public static final class DorlalinCountComponentBuilder {
    /**
     * Both fields must be set before the component is constructed, since it reads them only once.
     */
    public AppComponent appComponent;
    public DorlalinCountModule appModule;
  }
}
