package chats.ui;

import android.content.res.Resources;

import app.features.AnalyticsTracker2;
import app.inject.ActivityInjector;

import java.util.Objects;

/**
 * Injects resources and session settings into a ChatsPresenter.
 */
public final class ChatsPresenterMembersInjector {
	public final af.a_2<Resources> resources;
	public final af.a_2<AnalyticsTracker2> sessionSettings;

	public ChatsPresenterMembersInjector(af.a_2<Resources> resources,
			af.a_2<AnalyticsTracker2> sessionSettings) {
		this.resources = resources;
		this.sessionSettings = sessionSettings;
	}

	public final void injectMembers(Object instance) {
		ChatsPresenter typedInstance = (ChatsPresenter) instance;
		// The cast succeeds on null, so this check is what rejects a null instance.
		Objects.requireNonNull(typedInstance, "Cannot inject members into a null reference");
		ActivityInjector.injectResources(typedInstance, resources);
		ActivityInjector.injectSessionSettings(typedInstance, sessionSettings);
	}
}
