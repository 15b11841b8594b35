/*
 * Supplies the single post component with the SpaceSearchRepository returned by the app
 * component's getMailService. The component is taken from the builder at construction, and get()
 * throws a NullPointerException instead of ever handing out null.
 */
package com.calmetix.ui.home.singlepost;

import com.calmetix.ui.home.singlepost.SinglePostComponent;

import app.di.factory.AppComponent;

import app.features.SpaceSearchRepository;

public final class PreferencesProvider implements javax.inject.Provider {
    public final AppComponent component;

    public PreferencesProvider(SinglePostComponent.Builder builder) {
        this.component = builder.component;
    }

    @Override
    public Object get() {
        SpaceSearchRepository pref = component.getMailService();

        if (pref == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        } else {
            return pref;
        }
    }
}
