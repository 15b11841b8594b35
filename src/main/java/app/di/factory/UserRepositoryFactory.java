/*
 * Creates an EventMapper from Gson, a PaginationMapper and UserPreferences, each drawn from its
 * provider on every get() call; the AppContextModule itself is only required to be non-null and
 * contributes nothing else.
 */
package app.di.factory;

import com.google.gson.Gson;
import app.data.UserPreferences;
import javax.inject.Provider;
import java.util.Objects;
import app.mapping.EventMapper;
import app.mapping.PaginationMapper;

public final class UserRepositoryFactory implements Provider {
    public final AppContextModule module;
    public final Provider<Gson> gsonProvider;
    public final Provider<PaginationMapper> interceptorProvider;
    public final Provider<UserPreferences> repositoryProvider;

    public UserRepositoryFactory(AppContextModule module, Provider<Gson> gsonProvider, Provider<PaginationMapper> interceptorProvider, Provider<UserPreferences> repositoryProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.interceptorProvider = interceptorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        AppContextModule module = this.module;
        Gson gson = this.gsonProvider.get();
        PaginationMapper paginationMapper = this.interceptorProvider.get();
        UserPreferences preferences = this.repositoryProvider.get();
        Objects.requireNonNull(module);
        // EventMapper's constructor takes Gson, the pagination mapper and the preferences in that
        // order, matching the fetch order above; a null module has already thrown by the time this
        // runs.
        return new EventMapper(gson, paginationMapper, preferences);
    }
}
