/*
 * Builds this screen's dependency graph from a Builder that holds an app component and an
 * RxModule. The constructor wraps single app-component lookups in providers, makes one cached
 * presenter provider, and builds two members injectors, one for the dialog activity and one for
 * the presenter. Callers use the Component interface to inject the view and the presenter and to
 * fetch the presenter.
 */
package com.calmetix.ui.dialog.requestkonnection;

import javax.inject.Provider;
import app.di.factory.AppComponent;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import app.ui.requestkonnection.RequestKonnectionDialogMembersInjector;
import app.ui.requestkonnection.RequestKonnectionPresenter;
import app.ui.requestkonnection.RequestKonnectionPresenterFactory;
import app.ui.requestkonnection.RequestKonnectionPresenterMembersInjector;
import modules.RxModule;
import dagger.internal.DoubleCheck;

public final class RequestKonnectionComponent
  implements Component
{
  public ActivityStoreProvider activityStoreProvider;

  public ConfigProvider configProvider;

  public PreferencesProvider preferencesProvider;
  public Provider<RequestKonnectionPresenter> presenterProvider;
  public ProfileServiceProvider profileServiceProvider;
  public RequestKonnectionPresenterMembersInjector presenterFactory;

  public ResourcesProvider resourcesProvider;

  public ServiceProvider serviceProvider;

  public ToolbarDelegateProvider toolbarDelegateProvider;
  public RequestKonnectionDialogMembersInjector viewPresenterFactory;

  /**
   * builder.appComponent must be set before this runs, because each provider copies it here; a
   * null one is only noticed later, when a provider's get dereferences it.
   */
  public RequestKonnectionComponent(Builder builder)
  {
    toolbarDelegateProvider = new ToolbarDelegateProvider(builder);
    serviceProvider = new ServiceProvider(builder);
    profileServiceProvider = new ProfileServiceProvider(builder);
    activityStoreProvider = new ActivityStoreProvider(builder);
    // DoubleCheck memoizes the factory, so the presenter is built on the first get and the same
    // instance comes back after that, both to getPresenter and to anything the view injector pulls
    // from this provider.
    presenterProvider = DoubleCheck.provider(new RequestKonnectionPresenterFactory(builder.rxModule, serviceProvider, profileServiceProvider, activityStoreProvider));
    configProvider = new ConfigProvider(builder);
    viewPresenterFactory = new RequestKonnectionDialogMembersInjector(toolbarDelegateProvider, presenterProvider, configProvider);

    resourcesProvider = new ResourcesProvider(builder);
    preferencesProvider = new PreferencesProvider(builder);
    presenterFactory = new RequestKonnectionPresenterMembersInjector(resourcesProvider, preferencesProvider);
  }

  @Override
  public final void injectView(MvpView2 view)
  {
    // The cast throws ClassCastException if the view is not a RequestKonnectionDialogActivity;
    // injectPresenter below casts its argument the same way.
    viewPresenterFactory.injectMembers((RequestKonnectionDialogActivity)view);
  }

  @Override
  public final void injectPresenter(Presenter presenter)
  {
    presenterFactory.injectMembers((RequestKonnectionPresenter)presenter);
  }

  @Override
  public final Presenter getPresenter()
  {
    return presenterProvider.get();
  }

  public static final class Builder {
    public AppComponent appComponent;
    public RxModule rxModule;
  }

}
