/*
 * Injects members into a ConferencesActivity. It keeps providers for the toolbar delegate, the
 * presenter and the conference settings, and hands each one to ActivityMembersInjector, which sets
 * it on the activity. injectMembers accepts any Object and casts it first, so a non-activity
 * object fails with ClassCastException.
 */
package app.conferences2;

import com.calmetix.ui.conferences.ConferencesActivity;
import com.calmetix.ui.util.delegate.ToolbarDelegate;

import java.util.Objects;

import javax.inject.Provider;

import app.features.ConferenceSettings;

import activities.ActivityMembersInjector;

public final class ConferencesActivityInjector {
  public final Provider<ToolbarDelegate> toolbarDelegate;
  public final Provider<ConferencesPresenter> presenterProvider;
  public final Provider<ConferenceSettings> helperProvider;

  public ConferencesActivityInjector(
      Provider<ToolbarDelegate> toolbarDelegateProvider,
      Provider<ConferencesPresenter> presenterProvider,
      Provider<ConferenceSettings> helperProvider) {
    this.toolbarDelegate = toolbarDelegateProvider;
    this.presenterProvider = presenterProvider;
    this.helperProvider = helperProvider;
  }

  public final void injectMembers(Object instance) {
    ConferencesActivity obj = (ConferencesActivity) instance;
    // A null instance passes the cast unchanged and is rejected here with a NullPointerException
    // carrying this message.
    Objects.requireNonNull(obj, "Cannot inject members into a null reference");
    ActivityMembersInjector.injectToolbarDelegate(obj, toolbarDelegate);
    ActivityMembersInjector.injectPresenterProvider(obj, presenterProvider);
    ActivityMembersInjector.injectHelperProvider(obj, helperProvider);
  }
}
