/*
 * Supplies the single post component with the Android Resources held by the app component. The
 * component is read from the builder at construction, and each get() call fails with a
 * NullPointerException if the component yields null.
 */
package com.calmetix.ui.home.singlepost;

import android.content.res.Resources;

import com.calmetix.ui.home.singlepost.SinglePostComponent;

import app.di.factory.AppComponent;

public final class ResourcesProvider implements javax.inject.Provider {
    public final AppComponent component;

    public ResourcesProvider(SinglePostComponent.Builder builder) {
        this.component = builder.component;
    }

    @Override
    public Object get() {
        Resources resources = component.getResources();

        if (resources == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        } else {
            return resources;
        }
    }
}
