package torvenix;

import android.content.res.Resources;

import app.features.AnalyticsTracker2;

import javax.inject.Provider;

import java.util.Objects;

import injection.ActivityInjector;

/**
 * Injects resources and the tracker into a TorveNixPresenter after it has been
 * constructed.
 */
public final class CollectionItemPresenterMembersInjector {
   public final Provider<Resources> resources;
   public final Provider<AnalyticsTracker2> preferences;

   public CollectionItemPresenterMembersInjector(Provider<Resources> resources, Provider<AnalyticsTracker2> preferences) {
      this.resources = resources;
      this.preferences = preferences;
   }

   public final void injectMembers(Object presenter) {
      // The argument must be non-null and a TorveNixPresenter; otherwise this throws
      // a NullPointerException or a ClassCastException.
      TorveNixPresenter torveNixPresenter = (TorveNixPresenter) Objects.requireNonNull(presenter, "Cannot inject members into a null reference");
      ActivityInjector.injectResources(torveNixPresenter, this.resources);
      ActivityInjector.injectTracker(torveNixPresenter, this.preferences);
   }
}
