package app.di.factory;

import javax.inject.Provider;
import android.preference.PreferenceManager;

/**
 * Returns the default SharedPreferences of the module's context, which PreferencesStoreFactory wraps.
 */
public final class ContextWrapperFactory implements Provider {
    public final ContextModule module;

    public ContextWrapperFactory(ContextModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        ContextModule module = this.module;
        return PreferenceManager.getDefaultSharedPreferences(module.context);
    }
}
