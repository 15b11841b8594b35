/*
 * Injects a toolbar delegate, a presenter and conference settings into an AccessCodeActivity. The
 * constructor keeps three providers. injectMembers casts the instance, rejects null, then passes
 * each provider to ActivityInjection in a fixed order: toolbar, presenter, settings.
 */
package app.di.accesscode;

import com.calmetix.ui.accesscode.AccessCodeActivity;
import com.calmetix.ui.accesscode.AccessCodePresenter;
import com.calmetix.ui.util.delegate.ToolbarDelegate;

import java.util.Objects;

import app.features.ConferenceSettings;
import javax.inject.Provider;
import injection.ActivityInjection;

public final class AccessCodeActivityInjector {
  public final Provider<ToolbarDelegate> toolbarProvider;

  public final Provider<AccessCodePresenter> presenterProvider;

  /**
   * Supplies the ConferenceSettings handed to injectConferenceSettings.
   */
  public final Provider<ConferenceSettings> viewProvider;

  public AccessCodeActivityInjector(Provider<ToolbarDelegate> toolbarProvider,
      Provider<AccessCodePresenter> presenterProvider, Provider<ConferenceSettings> viewProvider) {
    this.toolbarProvider = toolbarProvider;
    this.presenterProvider = presenterProvider;
    this.viewProvider = viewProvider;
  }

  public final void injectMembers(Object instance) {
    // A null instance passes the cast without error, so requireNonNull is what rejects it. An
    // instance of another type fails here with ClassCastException.
    AccessCodeActivity castedInstance = (AccessCodeActivity) instance;
    Objects.requireNonNull(castedInstance, "Cannot inject members into a null reference");
    ActivityInjection.injectToolbarDelegate(castedInstance, toolbarProvider);
    ActivityInjection.injectPresenter(castedInstance, presenterProvider);
    ActivityInjection.injectConferenceSettings(castedInstance, viewProvider);
  }
}
