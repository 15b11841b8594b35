/*
 * Fills a conference detail activity's injected fields with the toolbar delegate, presenter and
 * conference settings providers, passing each provider to its ActivityInjection setter in a fixed
 * order.
 */
package app.ui.conferencedetail;

import javax.inject.Provider;

import injection.ActivityInjection;
import app.features.ConferenceSettings;

import com.calmetix.ui.conferencedetail.ConferenceDetailActivity;
import com.calmetix.ui.util.delegate.ToolbarDelegate;

import java.util.Objects;

public final class ConferenceDetailActivityInjector {
  public final Provider<ToolbarDelegate> toolbarDelegateProvider;

  public final Provider<ConferenceDetailPresenter> presenterProvider;

  public final Provider<ConferenceSettings> helperProvider;

  public ConferenceDetailActivityInjector(Provider<ToolbarDelegate> toolbarDelegateProvider,
      Provider<ConferenceDetailPresenter> presenterProvider,
      Provider<ConferenceSettings> helperProvider) {
    this.toolbarDelegateProvider = toolbarDelegateProvider;
    this.presenterProvider = presenterProvider;
    this.helperProvider = helperProvider;
  }

  public final void injectMembers(Object instance) {
    // A wrong type fails here with ClassCastException; a null passes the cast and is caught by the
    // check below.
    ConferenceDetailActivity activity = (ConferenceDetailActivity) instance;
    Objects.requireNonNull(activity, "Cannot inject members into a null reference");
    // The providers themselves are handed over, not values, so the activity or the helper decides
    // when get() is called.
    ActivityInjection.injectToolbarDelegate(activity, toolbarDelegateProvider);
    ActivityInjection.injectPresenter(activity, presenterProvider);
    ActivityInjection.injectConferenceSettings(activity, helperProvider);
  }
}
