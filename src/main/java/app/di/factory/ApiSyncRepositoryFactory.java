/*
 * Creates a ConferenceMapper that, unlike the other mapper factories here, also receives the
 * Android Context held by the AppContextModule, together with Gson, a PaginationMapper, a
 * PostMapper and UserPreferences. Every get() call obtains each dependency from its provider and
 * returns a new instance.
 */
package app.di.factory;

import com.google.gson.Gson;
import app.data.UserPreferences;
import javax.inject.Provider;
import app.mapping.ConferenceMapper;
import app.mapping.PaginationMapper;
import app.mapping.PostMapper;

public final class ApiSyncRepositoryFactory implements Provider {
    public final AppContextModule module;
    public final Provider<Gson> gsonProvider;
    public final Provider<PaginationMapper> interceptorProvider;
    public final Provider<PostMapper> cacheProvider;
    public final Provider<UserPreferences> repositoryProvider;

    public ApiSyncRepositoryFactory(AppContextModule module, Provider<Gson> gsonProvider, Provider<PaginationMapper> interceptorProvider, Provider<PostMapper> cacheProvider, Provider<UserPreferences> repositoryProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.interceptorProvider = interceptorProvider;
        this.cacheProvider = cacheProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        AppContextModule module = this.module;
        Gson gson = this.gsonProvider.get();
        PaginationMapper paginationMapper = this.interceptorProvider.get();
        PostMapper postMapper = this.cacheProvider.get();
        UserPreferences preferences = this.repositoryProvider.get();
        // There is no explicit null check on the module; reading module.context throws
        // NullPointerException for a null module, but only after all four providers have been
        // called.
        return new ConferenceMapper(gson, module.context, paginationMapper, postMapper, preferences);
    }
}
