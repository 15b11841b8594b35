/*
 * Injects dependencies into a DiscussionPresenter. It keeps a Resources provider and an analytics
 * tracker provider and, in injectMembers, passes each one with the given presenter to
 * ActivityInjector: resources first, then the tracker.
 */
package app.discussion.handlers;

import android.content.res.Resources;

import java.util.Objects;

import injection.ActivityInjector;
import app.features.AnalyticsTracker2;

import com.calmetix.ui.chats.discussion.DiscussionPresenter;

public final class DiscussionFragmentInjector {
  public final javax.inject.Provider<Resources> resourcesProvider;
  public final javax.inject.Provider<AnalyticsTracker2> settingsProvider;

  public DiscussionFragmentInjector(javax.inject.Provider<Resources> resourcesProvider,
                                    javax.inject.Provider<AnalyticsTracker2> settingsProvider) {

    this.resourcesProvider = resourcesProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Takes an Object. A value that is not a DiscussionPresenter fails the cast, and null passes the
   * cast but then fails the null check with the given message before anything is injected.
   */
  public final void injectMembers(Object arg0) {
    DiscussionPresenter discussionPresenter = (DiscussionPresenter) arg0;
    Objects.requireNonNull(discussionPresenter,
        "Cannot inject members into a null reference");
    ActivityInjector.injectResources(discussionPresenter, resourcesProvider);
    ActivityInjector.injectTracker(discussionPresenter, settingsProvider);
  }
}
