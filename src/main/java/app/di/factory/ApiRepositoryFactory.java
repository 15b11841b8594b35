/*
 * Produces a new CommentMapper on each get() call, built from a Gson instance, a UserMapper and a
 * PaginationMapper taken from the injected providers; the AppContextModule contributes nothing but
 * a non-null requirement.
 */
package app.di.factory;

import com.google.gson.Gson;
import javax.inject.Provider;
import java.util.Objects;
import app.mapping.CommentMapper;
import app.mapping.PaginationMapper;
import app.mapping.UserMapper;

public final class ApiRepositoryFactory implements Provider {
    public final AppContextModule module;
    public final Provider<Gson> gsonProvider;
    public final Provider<UserMapper> loggerProvider;
    public final Provider<PaginationMapper> interceptorProvider;

    public ApiRepositoryFactory(AppContextModule module, Provider<Gson> gsonProvider, Provider<UserMapper> loggerProvider, Provider<PaginationMapper> interceptorProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.loggerProvider = loggerProvider;
        this.interceptorProvider = interceptorProvider;
    }

    @Override
    public final Object get() {
        AppContextModule module = this.module;
        Gson gson = this.gsonProvider.get();
        UserMapper userMapper = this.loggerProvider.get();
        PaginationMapper paginationMapper = this.interceptorProvider.get();
        Objects.requireNonNull(module);
        // Constructor order is Gson, UserMapper, PaginationMapper; the field loggerProvider
        // supplies the UserMapper and interceptorProvider the PaginationMapper.
        return new CommentMapper(gson, userMapper, paginationMapper);
    }
}
