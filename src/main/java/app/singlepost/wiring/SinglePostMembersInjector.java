/*
 * Fills the injected fields of a SinglePostActivity from three providers: the toolbar delegate,
 * the presenter and the conference settings. injectMembers casts its argument, so anything other
 * than a SinglePostActivity throws ClassCastException.
 */
package app.singlepost.wiring;

import com.calmetix.ui.home.singlepost.SinglePostActivity;
import com.calmetix.ui.home.singlepost.SinglePostPresenter;
import com.calmetix.ui.util.delegate.ToolbarDelegate;

import app.features.ConferenceSettings;
import app.inject.InjectionHelper;

public final class SinglePostMembersInjector {
  public final javax.inject.Provider<ToolbarDelegate> toolbarDelegateProvider;

  public final javax.inject.Provider<SinglePostPresenter> presenterProvider;

  public final javax.inject.Provider<ConferenceSettings> settingsProvider;

  public SinglePostMembersInjector(javax.inject.Provider<ToolbarDelegate> toolbarDelegateProvider,
      javax.inject.Provider<SinglePostPresenter> presenterProvider,
      javax.inject.Provider<ConferenceSettings> settingsProvider) {
    this.toolbarDelegateProvider = toolbarDelegateProvider;
    this.presenterProvider = presenterProvider;
    this.settingsProvider = settingsProvider;
  }

  public final void injectMembers(Object instance) {
    SinglePostActivity activity = (SinglePostActivity) instance;
    // A null instance is rejected with an explicit message before any provider is handed on.
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three fields are set in this order, and each helper receives the provider itself rather
    // than a value taken from it.
    InjectionHelper.injectToolbarDelegate(activity, toolbarDelegateProvider);
    InjectionHelper.injectPresenter(activity, presenterProvider);
    InjectionHelper.injectSettings(activity, settingsProvider);
  }
}
