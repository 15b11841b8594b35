/*
 * Wires the edit-profile screen's dependencies from an app component. Each factory pulls one
 * service from that component. The presenter factory combines several of them with the module, and
 * two members injectors fill the activity and the presenter. getPresenter goes through a
 * DoubleCheck provider, so repeated calls return the same instance. injectView and injectPresenter
 * cast their arguments and throw ClassCastException for any other view or presenter type.
 */
package com.calmetix.ui.profile.editprofile;

import app.di.factory.AppComponent;
import app.editprofile.EditProfileActivityMembersInjector;
import app.editprofile.EditProfilePresenter;
import app.editprofile.EditProfilePresenterFactory;
import app.editprofile.EditProfilePresenterMembersInjector;
import modules.EditProfileModule;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;

public final class EditProfileComponent implements Component {
  public javax.inject.Provider<EditProfilePresenter> presenterProvider;

  public EditProfilePresenterMembersInjector interestsPresenter;

  public ToolbarDelegateFactory toolbarDelegateFactory;

  public ResourcesFactory resourcesFactory;

  public PreferencesFactory preferencesFactory;

  public UtilFactory utilFactory;

  public StoreFactory storeFactory;

  public CacheFactory cacheFactory;

  public ApiFactory apiFactory;

  public SettingsFactory settingsFactory;

  public EditProfileActivityMembersInjector presenterFactory;

  public ConfigFactory configFactory;

  /**
   * Every factory copies builder.component when it is constructed. The builder therefore needs its
   * component and module set before this runs, and later changes to the builder have no effect.
   */
  public EditProfileComponent(final Builder builder) {

    this.toolbarDelegateFactory = new ToolbarDelegateFactory(builder);

    this.utilFactory = new UtilFactory(builder);

    this.storeFactory = new StoreFactory(builder);

    this.cacheFactory = new CacheFactory(builder);

    this.apiFactory = new ApiFactory(builder);

    this.settingsFactory = new SettingsFactory(builder);

    // The presenter is created once and shared by the activity and the component
    this.presenterProvider = dagger.internal.DoubleCheck.provider(new EditProfilePresenterFactory(builder.moduleContext, utilFactory, storeFactory, cacheFactory, apiFactory, settingsFactory));

    this.configFactory = new ConfigFactory(builder);

    // The activity injector receives the toolbar factory, the shared presenter provider and the
    // config factory, in that argument order.
    this.presenterFactory = new EditProfileActivityMembersInjector(toolbarDelegateFactory, presenterProvider, configFactory);

    this.resourcesFactory = new ResourcesFactory(builder);

    this.preferencesFactory = new PreferencesFactory(builder);

    // The presenter injector fills the presenter with the resources and preferences factories
    // only. Everything else comes through its factory.
    this.interestsPresenter = new EditProfilePresenterMembersInjector(resourcesFactory, preferencesFactory);
  }

  @Override
  public final void injectView(final MvpView2 view) {
    presenterFactory.injectMembers((EditProfileActivity) view);
  }

  @Override
  public final void injectPresenter(final Presenter presenter) {
    interestsPresenter.injectMembers((EditProfilePresenter) presenter);
  }

  @Override
  public final Presenter getPresenter() {
    return presenterProvider.get();
  }

  /**
   * createComponent fills both fields before the component is constructed.
   */
  public static final class Builder {
    public EditProfileModule moduleContext;

    public AppComponent component;
  }
}
