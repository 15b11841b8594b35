/*
 * Builds a CollectionItemMapper from a Gson instance and the PaginationMapper, PostMapper and
 * UserMapper supplied by injected providers. Each get() fetches all four dependencies and returns
 * a new mapper, so whether those dependencies are shared across calls depends entirely on how the
 * providers are scoped.
 */
package app.di.factory;

import com.google.gson.Gson;
import javax.inject.Provider;
import java.util.Objects;
import app.mapping.CollectionItemMapper;
import app.mapping.PaginationMapper;
import app.mapping.PostMapper;
import app.mapping.UserMapper;

public final class ApiClientFactory implements Provider {
    public final AppContextModule module;
    public final Provider<Gson> gsonProvider;
    public final Provider<PaginationMapper> interceptorProvider;
    public final Provider<PostMapper> cacheProvider;
    public final Provider<UserMapper> loggerProvider;

    public ApiClientFactory(AppContextModule module, Provider<Gson> gsonProvider, Provider<PaginationMapper> interceptorProvider, Provider<PostMapper> cacheProvider, Provider<UserMapper> loggerProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.interceptorProvider = interceptorProvider;
        this.cacheProvider = cacheProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final Object get() {
        AppContextModule module = this.module;
        Gson gson = this.gsonProvider.get();
        PaginationMapper paginationMapper = this.interceptorProvider.get();
        PostMapper postMapper = this.cacheProvider.get();
        UserMapper userMapper = this.loggerProvider.get();
        // The module check runs after the four provider calls, so a null AppContextModule still
        // triggers their creation before the NullPointerException.
        Objects.requireNonNull(module);
        return new CollectionItemMapper(gson, paginationMapper, postMapper, userMapper);
    }
}
