/*
 * Returns what AppComponent.getLocalDatabase yields, typed as a Facebook CallbackManager, for the
 * activity injector of the sign-in graph.
 */
package com.calmetix.ui.auth.signin;

import java.util.Objects;

import app.di.factory.AppComponent;
import javax.inject.Provider;
import com.facebook.CallbackManager;

public final class LocalDatabaseProvider implements Provider {
    public final AppComponent appComponent;

    public LocalDatabaseProvider(SignInComponent.Builder builder) {
        this.appComponent = builder.appComponent;
    }

    @Override
    public final Object get() {
        CallbackManager localDatabase = this.appComponent.getLocalDatabase();
        // The value is checked against null on every get call and is not cached.
        Objects.requireNonNull(localDatabase, "Cannot return null from a non-@Nullable component method");
        return localDatabase;
    }
}
