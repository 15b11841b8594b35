/*
 * Each call to get() creates a new ImageDownloader on the holder's context; a null holder throws
 * NullPointerException.
 */
package app.di.factory;

import javax.inject.Provider;
import app.features.ImageDownloader;

public final class DatabaseProvider implements Provider {
  public final AppContextHolder module;

  public DatabaseProvider(AppContextHolder module) {
    this.module = module;
  }

  @Override
  public Object get() {
    AppContextHolder module = this.module;

    return new ImageDownloader(module.context);
  }
}
