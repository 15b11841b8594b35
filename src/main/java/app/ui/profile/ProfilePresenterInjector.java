/*
 * Injects Resources and AnalyticsTracker2 providers into a ProfilePresenter through
 * ActivityInjector. injectMembers casts the argument and rejects null with a NullPointerException.
 * It then injects resources before settings, passing each provider unresolved.
 */
package app.ui.profile;

import android.content.res.Resources;

import java.util.Objects;

import javax.inject.Provider;
import injection.ActivityInjector;

import app.features.AnalyticsTracker2;

public final class ProfilePresenterInjector {

  public final Provider<Resources> resourcesProvider;

  public final Provider<AnalyticsTracker2> settingsProvider;

  public ProfilePresenterInjector(Provider<Resources> resourcesProvider, Provider<AnalyticsTracker2> settingsProvider) {
    this.resourcesProvider = resourcesProvider;
    this.settingsProvider = settingsProvider;
  }

  public final void injectMembers(Object obj) {
    ProfilePresenter members = (ProfilePresenter) obj;
    Objects.requireNonNull(members, "Cannot inject members into a null reference");
    ActivityInjector.injectResources(members, resourcesProvider);
    ActivityInjector.injectSettings(members, settingsProvider);
  }
}
