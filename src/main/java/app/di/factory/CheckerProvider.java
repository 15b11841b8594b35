/*
 * Each call to get() wraps a ChatRepository from its provider in a new ResultWrapper.
 */
package app.di.factory;

import javax.inject.Provider;
import app.data.ChatRepository;
import app.features.ResultWrapper;

import java.util.Objects;

public final class CheckerProvider implements Provider {
  public final AppContextHolder module;
  public final Provider<ChatRepository> clientProvider;

  public CheckerProvider(AppContextHolder module, Provider<ChatRepository> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    AppContextHolder module = this.module;

    ChatRepository client = this.clientProvider.get();
    // A null module throws NullPointerException here, but only after the ChatRepository has been
    // fetched.
    Objects.requireNonNull(module);

    return new ResultWrapper(client);
  }
}
