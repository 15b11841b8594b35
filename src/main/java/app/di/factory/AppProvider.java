/*
 * Supplies the App held by AppModule. get() throws NullPointerException with the @Provides message
 * when that app field is null.
 */
package app.di.factory;

import javax.inject.Provider;
import com.calmetix.app.App;

import java.util.Objects;

public final class AppProvider implements Provider {
  public final AppModule module;

  public AppProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    AppModule module = this.module;

    return (App)Objects.requireNonNull(module.app, "Cannot return null from a non-@Nullable @Provides method");
  }
}
