/*
 * Each call to get() creates a ThreadMapper from Gson, a PaginationMapper and a UserMapper, each
 * fetched from its provider.
 */
package app.di.factory;

import javax.inject.Provider;
import app.mapping.PaginationMapper;
import app.mapping.ThreadMapper;
import app.mapping.UserMapper;

import com.google.gson.Gson;

import java.util.Objects;

public final class ConverterProvider implements Provider {
  public final AppContextModule module;
  public final Provider<Gson> gsonProvider;
  public final Provider<PaginationMapper> primaryProvider;
  public final Provider<UserMapper> secondaryProvider;

  public ConverterProvider(AppContextModule module, Provider<Gson> gsonProvider, Provider<PaginationMapper> primaryProvider, Provider<UserMapper> secondaryProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
  }

  @Override
  public Object get() {
    AppContextModule module = this.module;

    Gson gson = this.gsonProvider.get();
    PaginationMapper primary = this.primaryProvider.get();
    UserMapper secondary = this.secondaryProvider.get();
    // A null module makes get() throw NullPointerException after all three dependencies have
    // already been fetched.
    Objects.requireNonNull(module);

    // The PaginationMapper from primaryProvider goes second and the UserMapper from
    // secondaryProvider goes third.
    return new ThreadMapper(gson, primary, secondary);
  }
}
