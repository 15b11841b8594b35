/*
 * Injects a ProfileHostActivity with three providers: a toolbar delegate, a ProfilePresenter and a
 * ConferenceSettings value passed as the navigator. injectMembers casts the argument first, so a
 * wrong type throws ClassCastException. It then rejects null with a NullPointerException carrying
 * a fixed message, before any injection happens. Injection then runs in a fixed order through
 * HostActivityInjector: toolbar delegate, presenter, navigator.
 */
package app.ui.profile;

import com.calmetix.ui.profile.host.ProfileHostActivity;
import com.calmetix.ui.util.delegate.ToolbarDelegate;

import java.util.Objects;

import app.features.ConferenceSettings;
import javax.inject.Provider;
import app.injection.HostActivityInjector;

public final class ProfileHostActivityInjector {

  public final Provider<ToolbarDelegate> toolbarDelegateProvider;

  public final Provider<ProfilePresenter> profilePresenterProvider;

  public final Provider<ConferenceSettings> navigatorProvider;

  public ProfileHostActivityInjector(Provider<ToolbarDelegate> toolbarDelegateProvider, Provider<ProfilePresenter> profilePresenterProvider, Provider<ConferenceSettings> navigatorProvider) {
    this.toolbarDelegateProvider = toolbarDelegateProvider;
    this.profilePresenterProvider = profilePresenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public final void injectMembers(Object obj) {
    ProfileHostActivity members = (ProfileHostActivity) obj;
    Objects.requireNonNull(members, "Cannot inject members into a null reference");
      HostActivityInjector.injectToolbarDelegate(members, toolbarDelegateProvider);
      HostActivityInjector.injectPresenter(members, profilePresenterProvider);
      HostActivityInjector.injectNavigator(members, navigatorProvider);
  }
}
