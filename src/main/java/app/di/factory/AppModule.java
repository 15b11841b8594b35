/*
 * Holds the App instance that AppProvider returns from get().
 */
package app.di.factory;

import com.calmetix.app.App;

public final class AppModule {
  public final App app;

  public AppModule(App app) {
    this.app = app;
  }
}
