/*
 * Wires the vendors page from a Builder. Four providers built from the builder, plus
 * builder.moduleProvider, create the page presenter. DoubleCheck keeps that presenter to one
 * instance per component. The fragment injector hands the presenter to the fragment. A separate
 * injector fills the presenter with Resources and an AnalyticsTracker2 through injectPresenter.
 */
package com.calmetix.ui.attendees.vendorspage;

import app.di.factory.AppComponent;

import javax.inject.Provider;

import module.ModuleProvider;

import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;

import dagger.internal.DoubleCheck;

import vendors.ModuleProvider_PresenterProvider2;
import app.ui.listeners.PresenterMembersInjector;
import vendors.VendorsPageMembersInjector;

public final class VendorsPageComponent implements Component {
  public VendorsPageProvider pageProviderFactory;
  public VendorsPageCacheProvider cacheProvider;
  public VendorsPageUtilProvider utilProvider;
  public VendorsPageConfigProvider configProvider;

  public Provider<VendorsPagePresenter> presenterProvider;
  public VendorsPageMembersInjector fragmentInjector;
  public VendorsPageResourcesProvider resourcesProvider;
  public VendorsPageSettingsProvider settingsProvider;
  public PresenterMembersInjector viewInjector;

  public VendorsPageComponent(VendorsPageComponent.Builder builder) {

    initialize(builder);
  }

  private void initialize(final VendorsPageComponent.Builder builder) {
    // These providers copy builder.appComponent when constructed, so the Builder must be filled
    // before this component is created, as VendorsPageFragment.createComponent does.
    this.pageProviderFactory = new VendorsPageProvider(builder);
    this.cacheProvider = new VendorsPageCacheProvider(builder);
    this.utilProvider = new VendorsPageUtilProvider(builder);
    this.configProvider = new VendorsPageConfigProvider(builder);

    // Memoized with DoubleCheck, so the fragment injector and getPresenter always see the same
    // presenter.
    this.presenterProvider = DoubleCheck.provider(new ModuleProvider_PresenterProvider2(
        builder.moduleProvider, pageProviderFactory, cacheProvider, utilProvider, configProvider));

    this.fragmentInjector = new VendorsPageMembersInjector(presenterProvider);

    this.resourcesProvider = new VendorsPageResourcesProvider(builder);
    this.settingsProvider = new VendorsPageSettingsProvider(builder);

    this.viewInjector = new PresenterMembersInjector(resourcesProvider, settingsProvider);
  }



  @Override
  public void injectView(MvpView2 view) {

    // Only a VendorsPageFragment may be passed; other views throw ClassCastException at the cast.
    fragmentInjector.injectMembers((VendorsPageFragment) view);

  }

  @Override
  public void injectPresenter(Presenter presenter) {
    // The presenter must be a VendorsPagePresenter or the cast throws.
    viewInjector.injectMembers((VendorsPagePresenter) presenter);

  }

  @Override
  public Presenter getPresenter() {
    return presenterProvider.get();
  }



  public static final class Builder {
    public ModuleProvider moduleProvider;

    public AppComponent appComponent;
  }
}
