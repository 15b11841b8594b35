/*
 * Provider that builds a new ConferencesPresenter on each get call. The module must be non-null
 * but is otherwise unused.
 */
package app.conferences2;

import java.util.Objects;

import javax.inject.Provider;

import app.injection.FragmentInjector;

public final class ConferencesFactory implements Provider {
  public final FragmentInjector module;

  public ConferencesFactory(FragmentInjector module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    Objects.requireNonNull(module);
    return new ConferencesPresenter();
  }
}
