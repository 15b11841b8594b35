/*
 * Builds a VendorMapper from the ImageMapper, Gson and PaginationMapper providers, creating a new
 * mapper on each get().
 */
package app.di.factory;

import javax.inject.Provider;
import app.mapping.ImageMapper;
import app.mapping.PaginationMapper;
import app.mapping.VendorMapper;

import com.google.gson.Gson;

public final class GsonTransformerFactory implements Provider {
    public final AppContextModule module;

    public final Provider<Gson> gsonProvider;

    public final Provider<ImageMapper> modelProvider;

    public final Provider<PaginationMapper> holderProvider;

    /**
     * modelProvider supplies the ImageMapper and holderProvider the PaginationMapper.
     */
    public GsonTransformerFactory(AppContextModule module, Provider<Gson> gsonProvider, Provider<ImageMapper> modelProvider, Provider<PaginationMapper> holderProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.modelProvider = modelProvider;
        this.holderProvider = holderProvider;
    }

    @Override
    public final Object get() {
        Gson gson = gsonProvider.get();
        ImageMapper imageMapper = modelProvider.get();
        PaginationMapper paginationMapper = holderProvider.get();
        // Gson is read first but passed second; the constructor order is image mapper, Gson,
        // pagination mapper, the same order as UserMapper's.
        return new VendorMapper(imageMapper, gson, paginationMapper);
    }
}
