/*
 * Provider that returns a new ProfilePresenter on each get call after checking that the
 * ModuleProvider is non-null; the module is not otherwise used.
 */
package app.ui.profile;

import java.util.Objects;

import module.ModuleProvider;
import javax.inject.Provider;

public final class ProfilePresenterFactory implements Provider {

  public final ModuleProvider module;

  public ProfilePresenterFactory(ModuleProvider module) {
    this.module = module;
  }

  @Override public final Object get() {
    ModuleProvider profileModule = module;
    Objects.requireNonNull(profileModule);
    return new ProfilePresenter();
  }
}
