/*
 * Builds a UserMapper from an ImageMapper, the Gson instance and a PaginationMapper, all pulled
 * from providers on each get().
 */
package app.di.factory;

import javax.inject.Provider;
import app.mapping.ImageMapper;
import app.mapping.PaginationMapper;
import app.mapping.UserMapper;

import com.google.gson.Gson;

public final class GsonConverterFactory2 implements Provider {
    public final AppContextModule module;

    public final Provider<ImageMapper> modelProvider;

    public final Provider<Gson> gsonProvider;

    public final Provider<PaginationMapper> holderProvider;

    /**
     * modelProvider gives the ImageMapper and holderProvider the PaginationMapper.
     */
    public GsonConverterFactory2(AppContextModule module, Provider<ImageMapper> modelProvider, Provider<Gson> gsonProvider, Provider<PaginationMapper> holderProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
        this.gsonProvider = gsonProvider;
        this.holderProvider = holderProvider;
    }

    @Override
    public final Object get() {
        ImageMapper imageMapper = modelProvider.get();
        Gson gson = gsonProvider.get();
        PaginationMapper paginationMapper = holderProvider.get();
        // The constructor takes the image mapper first and Gson second, the reverse of the order
        // in which the providers are read.
        return new UserMapper(imageMapper, gson, paginationMapper);
    }
}
