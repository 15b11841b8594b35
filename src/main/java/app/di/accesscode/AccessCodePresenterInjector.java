/*
 * Injects Resources and an AnalyticsTracker2 into an AccessCodePresenter through ActivityInjector,
 * resources first, after casting the instance and rejecting null.
 */
package app.di.accesscode;

import android.content.res.Resources;

import com.calmetix.ui.accesscode.AccessCodePresenter;

import java.util.Objects;

import app.features.AnalyticsTracker2;
import javax.inject.Provider;
import injection.ActivityInjector;

public final class AccessCodePresenterInjector {
  public final Provider<Resources> resourcesProvider;

  /**
   * Supplies the AnalyticsTracker2 passed to injectAnalyticsTracker.
   */
  public final Provider<AnalyticsTracker2> settingsProvider;

  public AccessCodePresenterInjector(Provider<Resources> resourcesProvider,
      Provider<AnalyticsTracker2> settingsProvider) {
    this.resourcesProvider = resourcesProvider;
    this.settingsProvider = settingsProvider;
  }

  public final void injectMembers(Object instance) {
    // Null survives the cast, so requireNonNull throws before any injection runs.
    AccessCodePresenter castedInstance = (AccessCodePresenter) instance;
    Objects.requireNonNull(castedInstance, "Cannot inject members into a null reference");
    ActivityInjector.injectResources(castedInstance, resourcesProvider);
    ActivityInjector.injectAnalyticsTracker(castedInstance, settingsProvider);
  }
}
