/*
 * Provider that returns the app component's resources, which it takes from the builder when
 * constructed; get() throws NullPointerException if the component returns null.
 */
package com.calmetix.ui.createpost;

import app.di.factory.AppComponent;

import java.util.Objects;

public final class ResourcesFactory implements javax.inject.Provider {
	public final AppComponent component;

	public ResourcesFactory(CreatePostComponent.Builder builder) {
		this.component = builder.appComponent;
	}

	@Override
	public final Object get() {
		return Objects.requireNonNull(this.component.getResources(), "Cannot return null from a non-@Nullable component method");
	}
}
