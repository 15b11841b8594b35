package app.ui.mainpage;

import af.a_2;

import app.di.module.InjectorHelper;

import com.calmetix.ui.main.mainpage.MainPageFragment;

import java.util.Objects;

public final class MainPageFragmentInjector {
  public final a_2<MainPagePresenter> presenterProvider;

  public MainPageFragmentInjector(a_2<MainPagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Throws ClassCastException if the instance is not a MainPageFragment.
   */
  public final void injectMembers(Object instance) {
    MainPageFragment fragment = (MainPageFragment) instance;
    Objects.requireNonNull(fragment, "Cannot inject members into a null reference");
    // Only the presenter is injected into the fragment.
    InjectorHelper.injectMainPagePresenter(fragment, presenterProvider);
  }
}
