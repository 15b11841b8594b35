/*
 * Builds a RatingMapper from the Gson instance and a UserMapper, taken from their providers each
 * time get() runs.
 */
package app.di.factory;

import javax.inject.Provider;
import app.mapping.PaginationMapper;
import app.mapping.RatingMapper;
import app.mapping.UserMapper;

import com.google.gson.Gson;

public final class GsonServiceFactory implements Provider {
    public final AppContextModule module;

    public final Provider<Gson> gsonProvider;

    public final Provider<PaginationMapper> holderProvider;

    public final Provider<UserMapper> converterProvider;

    /**
     * converterProvider supplies the UserMapper and holderProvider the PaginationMapper.
     */
    public GsonServiceFactory(AppContextModule module, Provider<Gson> gsonProvider, Provider<PaginationMapper> holderProvider, Provider<UserMapper> converterProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.holderProvider = holderProvider;
        this.converterProvider = converterProvider;
    }

    @Override
    public final Object get() {
        Gson gson = gsonProvider.get();
        PaginationMapper paginationMapper = holderProvider.get();
        UserMapper userMapper = converterProvider.get();
        // RatingMapper receives Gson first and the UserMapper second, and each call builds a new
        // mapper.
        return new RatingMapper(gson, userMapper);
    }
}
