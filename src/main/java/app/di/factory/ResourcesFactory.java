package app.di.factory;

import android.content.res.Resources;

import javax.inject.Provider;

import java.util.Objects;

/**
 * Provides the Resources of the module's context; AppComponent memoizes it, so the presenters'
 * injectors all receive the application's Resources.
 */
public final class ResourcesFactory implements Provider {
  public final ContextModule module;

  public ResourcesFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    ContextModule module = this.module;
    Objects.requireNonNull(module);
    return Objects.requireNonNull(module.context.getResources(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
