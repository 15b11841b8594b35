/*
 * Injects resources and the second analytics tracker into a ChatsPresenter, after construction,
 * through two static ActivityInjector calls. This member injection runs separately from the
 * factory that builds the presenter.
 */
package chats.ui;

import android.content.res.Resources;

import app.features.AnalyticsTracker2;
import injection.ActivityInjector;

import java.util.Objects;

public final class ChatsPresenterMembersInjector {
	public final javax.inject.Provider<Resources> resources;
	public final javax.inject.Provider<AnalyticsTracker2> sessionSettings;

	public ChatsPresenterMembersInjector(javax.inject.Provider<Resources> resources,
			javax.inject.Provider<AnalyticsTracker2> sessionSettings) {
		this.resources = resources;
		this.sessionSettings = sessionSettings;
	}

	public final void injectMembers(Object instance) {
		ChatsPresenter typedInstance = (ChatsPresenter) instance;
		// A cast of null succeeds, so this check is what rejects a null instance before either
		// injection runs.
		Objects.requireNonNull(typedInstance, "Cannot inject members into a null reference");
		ActivityInjector.injectResources(typedInstance, resources);
		ActivityInjector.injectSessionSettings(typedInstance, sessionSettings);
	}
}
