/*
 * Wraps the data-layer VendorRepository and ConferenceSettings into a new features-layer
 * VendorRepository on each get() call; the AppContextHolder is only required to be non-null.
 */
package app.di.factory;

import app.data.VendorRepository;
import app.features.ConferenceSettings;
import javax.inject.Provider;
import java.util.Objects;

public final class ContextualSessionFactory implements Provider {
    public final AppContextHolder module;
    public final Provider<VendorRepository> sessionProvider;
    public final Provider<ConferenceSettings> chatProvider;

    public ContextualSessionFactory(AppContextHolder module, Provider<VendorRepository> sessionProvider, Provider<ConferenceSettings> chatProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.chatProvider = chatProvider;
    }

    @Override
    public final Object get() {
        AppContextHolder module = this.module;
        VendorRepository repository = this.sessionProvider.get();
        ConferenceSettings settings = this.chatProvider.get();
        Objects.requireNonNull(module);
        // The fully qualified name is needed because the simple name VendorRepository already
        // refers to the imported app.data type.
        return new app.features.VendorRepository(repository, settings);
    }
}
