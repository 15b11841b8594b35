/*
 * Wraps the SharedPreferences from its provider in a Prefser store, creating a new wrapper on each
 * get().
 */
package app.di.factory;

import android.content.SharedPreferences;

import javax.inject.Provider;
import com.github.pwittchen.prefser.library.rx2.Prefser;

public final class PreferencesStoreFactory implements Provider {
    public final ContextModule module;

    public final Provider<SharedPreferences> preferencesProvider;

    public PreferencesStoreFactory(ContextModule module, Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final Object get() {
        SharedPreferences preferences = preferencesProvider.get();
        // Prefser gives typed, RxJava 2 observable access over the given preferences; wrappers
        // built over the same preferences read and write the same data.
        return new Prefser(preferences);
    }
}
