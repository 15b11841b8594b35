/*
 * Fills an EditProfilePresenter's resources and AnalyticsTracker2 by passing each provider to
 * ActivityInjector, resources first and then the tracker.
 */
package app.editprofile;

import android.content.res.Resources;

import app.features.AnalyticsTracker2;
import javax.inject.Provider;
import injection.ActivityInjector;

public final class EditProfilePresenterMembersInjector {
  public final Provider<Resources> resourcesProvider;

  public final Provider<AnalyticsTracker2> settingsProvider;

  public EditProfilePresenterMembersInjector(Provider<Resources> resourcesProvider,
      Provider<AnalyticsTracker2> settingsProvider) {
    this.resourcesProvider = resourcesProvider;
    this.settingsProvider = settingsProvider;
  }

  public final void injectMembers(Object obj) {
    // A wrong type throws ClassCastException here, before the null check; only null reaches the
    // NullPointerException.
    EditProfilePresenter injectee = (EditProfilePresenter) obj;
    if (injectee == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityInjector.injectResources(injectee, resourcesProvider);
    ActivityInjector.injectSettings(injectee, settingsProvider);
  }
}
