/*
 * Provider that returns the app component's toolbar delegate, which it takes from the builder when
 * constructed; get() throws NullPointerException if the component returns null.
 */
package com.calmetix.ui.createpost;

import java.util.Objects;

import app.di.factory.AppComponent;

public final class ToolbarDelegateFactory implements javax.inject.Provider {
	public final AppComponent component;

	public ToolbarDelegateFactory(CreatePostComponent.Builder builder) {
		this.component = builder.appComponent;
	}

	@Override
	public final Object get() {
		return Objects.requireNonNull(this.component.getToolbarDelegate(), "Cannot return null from a non-@Nullable component method");
	}
}
