/*
 * Wires the profile sign-up screen. The constructor wraps the builder's parent component in one
 * provider per app service. It feeds six of them and the SignUpModule into a cached
 * EditProfilePresenterFactory, then builds injectors for ProfileSignUpActivity and
 * EditProfilePresenter. injectView and injectPresenter cast their argument and throw
 * ClassCastException for other types.
 */
package com.calmetix.ui.profile.profilesignup;

import javax.inject.Provider;
import app.di.factory.AppComponent;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import app.profile.edit.EditProfileInjector;
import app.profile.edit.EditProfilePresenter;
import app.profile.edit.EditProfilePresenterFactory;
import app.profile.edit.ProfileSignUpInjector;
import signupmodule.SignUpModule;
import dagger.internal.DoubleCheck;

public final class ProfileSignUpComponent implements Component {
  public SignUpToolbarDelegateProvider toolbarDelegateProvider;

  public SignUpServiceProvider serviceProvider;

  public SignUpDataProvider dataProvider;

  public SignUpSessionProvider sessionProvider;

  public SignUpApiProvider apiProvider;

  public SignUpRepositoryProvider repositoryProvider;

  public Provider<EditProfilePresenter> presenterProvider;

  public SignUpHelperProvider helperProvider;

  public ProfileSignUpInjector presenterFactory;

  public SignUpResourcesProvider resourcesProvider;

  public SignUpSettingsProvider settingsProvider;

  public EditProfileInjector viewInjector;

  public ProfileSignUpComponent(Builder builder) {
    this.toolbarDelegateProvider = new SignUpToolbarDelegateProvider(builder);
    this.helperProvider = new SignUpHelperProvider(builder);
    this.serviceProvider = new SignUpServiceProvider(builder);
    this.dataProvider = new SignUpDataProvider(builder);
    this.sessionProvider = new SignUpSessionProvider(builder);
    this.apiProvider = new SignUpApiProvider(builder);
    this.repositoryProvider = new SignUpRepositoryProvider(builder);
    SignUpModule signUpModule = builder.signUpModule;
    // The factory takes the helper, service, data, session, api and repository providers, so all
    // six must be assigned above. DoubleCheck makes every get return the first presenter created,
    // which getPresenter also returns.
    this.presenterProvider = DoubleCheck.provider(new EditProfilePresenterFactory(signUpModule, helperProvider, serviceProvider, dataProvider, sessionProvider, apiProvider, repositoryProvider));
    // apiProvider is shared with the presenter factory. This activity injector also gets the
    // toolbar provider and the cached presenter.
    this.presenterFactory = new ProfileSignUpInjector(toolbarDelegateProvider, presenterProvider, apiProvider);
    this.resourcesProvider = new SignUpResourcesProvider(builder);
    this.settingsProvider = new SignUpSettingsProvider(builder);
    // resourcesProvider and settingsProvider are used only by this presenter injector.
    this.viewInjector = new EditProfileInjector(resourcesProvider, settingsProvider);
  }

  @Override
  public final void injectView(MvpView2 mvpView) {
    ProfileSignUpActivity activity = (ProfileSignUpActivity) mvpView;
    presenterFactory.injectMembers(activity);
  }

  @Override
  public final void injectPresenter(Presenter presenter) {
    EditProfilePresenter editProfilePresenter = (EditProfilePresenter) presenter;
    viewInjector.injectMembers(editProfilePresenter);
  }

  @Override
  public final Presenter getPresenter() {
    return presenterProvider.get();
  }

  /**
   * Both fields must be set before the component is constructed, because each provider copies
   * parentComponent once.
   */
  public static final class Builder {
    public AppComponent parentComponent;

    public SignUpModule signUpModule;
  }
}
