/*
 * Injects the main page presenter provider into a MainPageFragment through InjectorHelper, failing
 * with the standard message if the instance is null.
 */
package app.ui.mainpage;

import javax.inject.Provider;

import app.di.module.InjectorHelper;

import com.calmetix.ui.main.mainpage.MainPageFragment;

import java.util.Objects;

public final class MainPageFragmentInjector {
  public final Provider<MainPagePresenter> presenterProvider;

  public MainPageFragmentInjector(Provider<MainPagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public final void injectMembers(Object instance) {
    MainPageFragment fragment = (MainPageFragment) instance;
    Objects.requireNonNull(fragment, "Cannot inject members into a null reference");
    // The provider itself is passed on, not a presenter instance.
    InjectorHelper.injectMainPagePresenter(fragment, presenterProvider);
  }
}
