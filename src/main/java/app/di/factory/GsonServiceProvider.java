/*
 * Each call to get() builds a MessageMapper from Gson and a PaginationMapper.
 */
package app.di.factory;

import javax.inject.Provider;
import app.mapping.MessageMapper;
import app.mapping.PaginationMapper;

import com.google.gson.Gson;

import java.util.Objects;

public final class GsonServiceProvider implements Provider {
  public final AppContextModule module;
  public final Provider<Gson> gsonProvider;
  public final Provider<PaginationMapper> convertersProvider;

  public GsonServiceProvider(AppContextModule module, Provider<Gson> gsonProvider, Provider<PaginationMapper> convertersProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.convertersProvider = convertersProvider;
  }

  @Override
  public Object get() {
    Gson gson = gsonProvider.get();
    PaginationMapper converters = convertersProvider.get();
    // The module is only checked for null, after both dependencies are fetched. A null module
    // throws NullPointerException and no MessageMapper is built.
    Objects.requireNonNull(this.module);

    return new MessageMapper(gson, converters);
  }
}
