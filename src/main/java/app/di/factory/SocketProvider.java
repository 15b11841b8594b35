/*
 * Each call to get() creates a KonnectionMapper from Gson, a UserMapper and a PaginationMapper,
 * fetched from their providers.
 */
package app.di.factory;

import javax.inject.Provider;
import app.mapping.KonnectionMapper;
import app.mapping.PaginationMapper;
import app.mapping.UserMapper;

import com.google.gson.Gson;

import java.util.Objects;

public final class SocketProvider implements Provider {
  public final AppContextModule module;
  public final Provider<Gson> gsonProvider;
  public final Provider<UserMapper> convertersProvider;
  public final Provider<PaginationMapper> adaptersProvider;

  public SocketProvider(AppContextModule module, Provider<Gson> gsonProvider, Provider<UserMapper> convertersProvider, Provider<PaginationMapper> adaptersProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.convertersProvider = convertersProvider;
    this.adaptersProvider = adaptersProvider;
  }

  @Override
  public Object get() {
    AppContextModule module = this.module;

    Gson gson = this.gsonProvider.get();
    UserMapper converters = this.convertersProvider.get();
    PaginationMapper adapters = this.adaptersProvider.get();
    // The module is only null-checked, after all three fetches; a null module throws
    // NullPointerException.
    Objects.requireNonNull(module);

    // UserMapper comes before PaginationMapper here, the reverse of ThreadMapper's order in
    // ConverterProvider.
    return new KonnectionMapper(gson, converters, adapters);
  }
}
