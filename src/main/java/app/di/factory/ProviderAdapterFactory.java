/*
 * Builds an AuthHeaderInterceptor from the UserPreferences provider. The provider is read on each
 * get(), so each interceptor gets whatever preferences instance the provider hands out.
 */
package app.di.factory;

import app.api.AuthHeaderInterceptor;
import app.data.UserPreferences;
import javax.inject.Provider;

public final class ProviderAdapterFactory implements Provider {
    public final ContextModule2 module;

    public final Provider<UserPreferences> dataProvider;

    public ProviderAdapterFactory(ContextModule2 module, Provider<UserPreferences> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    @Override
    public final Object get() {
        UserPreferences preferences = dataProvider.get();
        return new AuthHeaderInterceptor(preferences);
    }
}
