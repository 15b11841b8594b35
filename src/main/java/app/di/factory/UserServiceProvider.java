/*
 * Each call to get() creates a PostMapper from Gson, a UserMapper and a PaginationMapper, fetched
 * from their providers.
 */
package app.di.factory;

import javax.inject.Provider;
import app.mapping.PaginationMapper;
import app.mapping.PostMapper;
import app.mapping.UserMapper;

import com.google.gson.Gson;

import java.util.Objects;

public final class UserServiceProvider implements Provider {
  public final AppContextModule module;
  public final Provider<Gson> gsonProvider;
  public final Provider<UserMapper> convertersProvider;
  public final Provider<PaginationMapper> adaptersProvider;

  public UserServiceProvider(AppContextModule module, Provider<Gson> gsonProvider, Provider<UserMapper> convertersProvider, Provider<PaginationMapper> adaptersProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.convertersProvider = convertersProvider;
    this.adaptersProvider = adaptersProvider;
  }

  @Override
  public Object get() {
    Gson gson = gsonProvider.get();
    UserMapper converters = convertersProvider.get();
    PaginationMapper adapters = adaptersProvider.get();
    // The module is used only for this null check, which runs after the three fetches; a null
    // module throws NullPointerException.
    Objects.requireNonNull(this.module);

    // The argument order Gson, UserMapper, PaginationMapper matches the KonnectionMapper in
    // SocketProvider.
    return new PostMapper(gson, converters, adapters);
  }

}
