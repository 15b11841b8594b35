/*
 * Each call to get() builds a new NoteMapper from a Gson instance and a UserMapper, each taken
 * from its own provider.
 */
package app.di.factory;

import javax.inject.Provider;
import app.mapping.NoteMapper;
import app.mapping.UserMapper;

import com.google.gson.Gson;

import java.util.Objects;

public final class ApiServiceProvider implements Provider {
  public final AppContextModule module;
  public final Provider<Gson> gsonProvider;
  public final Provider<UserMapper> convertersProvider;

  public ApiServiceProvider(AppContextModule module, Provider<Gson> gsonProvider, Provider<UserMapper> convertersProvider) {

    this.module = module;
    this.gsonProvider = gsonProvider;
    this.convertersProvider = convertersProvider;
  }

  @Override
  public Object get() {
    AppContextModule module = this.module;
  
    Gson gson = this.gsonProvider.get();
    UserMapper converter = this.convertersProvider.get();
    // The module is only checked for null. Both dependencies are fetched first, so they are still
    // requested when this throws NullPointerException.
    Objects.requireNonNull(module);
    return new NoteMapper(gson, converter);
  }

}
