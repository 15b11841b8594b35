package app.ui.conferencedetail;

import af.a_2;

import app.di.activity.ActivityInjection;
import app.features.ConferenceSettings;

import com.calmetix.ui.conferencedetail.ConferenceDetailActivity;
import com.calmetix.ui.util.delegate.ToolbarDelegate;

import java.util.Objects;

public final class ConferenceDetailActivityInjector {
  public final a_2<ToolbarDelegate> toolbarDelegateProvider;

  public final a_2<ConferenceDetailPresenter> presenterProvider;

  public final a_2<ConferenceSettings> helperProvider;

  public ConferenceDetailActivityInjector(a_2<ToolbarDelegate> toolbarDelegateProvider,
      a_2<ConferenceDetailPresenter> presenterProvider,
      a_2<ConferenceSettings> helperProvider) {
    this.toolbarDelegateProvider = toolbarDelegateProvider;
    this.presenterProvider = presenterProvider;
    this.helperProvider = helperProvider;
  }

  /**
   * Throws ClassCastException if the instance is not a ConferenceDetailActivity.
   */
  public final void injectMembers(Object instance) {
    ConferenceDetailActivity activity = (ConferenceDetailActivity) instance;
    Objects.requireNonNull(activity, "Cannot inject members into a null reference");
    // The toolbar delegate, presenter and settings are injected in that order, each drawn from its
    // own provider.
    ActivityInjection.injectToolbarDelegate(activity, toolbarDelegateProvider);
    ActivityInjection.injectPresenter(activity, presenterProvider);
    ActivityInjection.injectConferenceSettings(activity, helperProvider);
  }
}
