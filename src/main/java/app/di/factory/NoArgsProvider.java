/*
 * Supplies a fresh ImageMapper on every get() call; the held module is only null-checked and takes
 * no part in building it.
 */
package app.di.factory;

import javax.inject.Provider;

import app.mapping.ImageMapper;

import java.util.Objects;

public final class NoArgsProvider implements Provider {
  public final AppContextModule module;

  public NoArgsProvider(AppContextModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    Objects.requireNonNull(this.module);
    return new ImageMapper();
  }
}
