/*
 * get() returns a new ActivityNavigator built on the ContextModule's context, not a toolbar
 * delegate. A null module throws NullPointerException.
 */
package app.di.factory;

import javax.inject.Provider;
import com.calmetix.ui.util.ActivityNavigator;

import java.util.Objects;

public final class ToolbarDelegateProvider implements Provider {
  public final ContextModule module;

  public ToolbarDelegateProvider(ContextModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    ContextModule module = this.module;
  
    Objects.requireNonNull(module);

    return new ActivityNavigator(module.context);
  }
}
