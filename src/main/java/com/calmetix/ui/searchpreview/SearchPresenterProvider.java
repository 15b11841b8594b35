/*
 * Supplies the tag repository from the AppComponent held by a SearchPreviewComponent.Builder, and
 * throws a NullPointerException with a message when the component returns null.
 */
package com.calmetix.ui.searchpreview;

import app.di.factory.AppComponent;
import javax.inject.Provider;

import java.util.Objects;

public final class SearchPresenterProvider implements Provider {
    public final AppComponent component;

    public SearchPresenterProvider(SearchPreviewComponent.Builder builder) {
        this.component = builder.appDependency;
    }

    @Override
    public final Object get() {
        return Objects.requireNonNull(component.getTagRepository(), "Cannot return null from a non-@Nullable component method");
    }
}
