/*
 * Builds the objects for the vendor details screen. Each provider pulls one dependency from the
 * app component set in Builder, and the presenter factory combines several of them with the
 * ApiModule. The presenter provider is memoized, so getPresenter, and the view injection that
 * receives the same provider, share one presenter. injectView and injectPresenter pass the
 * activity and the presenter to their injector objects.
 */
package com.calmetix.ui.vendordetails;

import app.di.factory.AppComponent;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;

import modules.ApiModule;

import details.VendorDetailsFactory;
import details.VendorDetailsHelper;
import details.VendorDetailsPresenter;
import details.VendorInteractor;

public final class VendorDetailsComponent implements Component {

    public javax.inject.Provider<VendorDetailsPresenter> presenterProvider;
    public VendorInteractor vendorInteractor;
    public VendorDetailsHelper detailsHelper;
    public ToolbarDelegateProvider toolbarDelegateProvider;
    public UiUtilProvider uiUtilProvider;
    public VendorServiceProvider vendorServiceProvider;
    public ConfigProvider configProvider;
    public CartProvider cartProvider;
    public ResourcesProvider resourcesProvider;
    public SettingsProvider settingsProvider;

    public VendorDetailsComponent(VendorDetailsComponent.Builder builder) {
        super();
        this.toolbarDelegateProvider = new ToolbarDelegateProvider(builder);
        this.uiUtilProvider = new UiUtilProvider(builder);
        this.vendorServiceProvider = new VendorServiceProvider(builder);
        this.configProvider = new ConfigProvider(builder);
        // DoubleCheck.provider calls the factory on the first get() and returns that same
        // presenter on every later call. The providers it needs are created on the lines above for
        // that reason.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(new VendorDetailsFactory(builder.apiModule, this.uiUtilProvider, this.vendorServiceProvider, this.configProvider));
        this.cartProvider = new CartProvider(builder);
        // It receives the memoized presenterProvider, so the activity is injected with the same
        // presenter that getPresenter returns.
        this.vendorInteractor = new VendorInteractor(this.toolbarDelegateProvider, this.presenterProvider, this.cartProvider);
        this.resourcesProvider = new ResourcesProvider(builder);
        this.settingsProvider = new SettingsProvider(builder);
        this.detailsHelper = new VendorDetailsHelper(this.resourcesProvider, this.settingsProvider);
    }

    @Override
    public final void injectView(final MvpView2 mvpView) {
        // The cast means that any view other than VendorDetailsActivity fails with
        // ClassCastException.
        this.vendorInteractor.inject((VendorDetailsActivity)mvpView);
    }

    @Override
    public final void injectPresenter(final Presenter presenter) {
        this.detailsHelper.inject((VendorDetailsPresenter)presenter);
    }

    @Override
    public final Presenter getPresenter() {
        return this.presenterProvider.get();
    }

    /**
     * Plain holder with no checks. If appComponent is left null, every provider's get() fails with
     * NullPointerException when it calls the component.
     */
    public static final class Builder {

        public ApiModule apiModule;
        public AppComponent appComponent;
    }
}
