/*
 * Holds the Android Context that ToolbarDelegateProvider passes to ActivityNavigator.
 */
package app.di.factory;

import android.content.Context;

public final class ContextModule {

  public final Context context;

  public ContextModule(Context context) {
    this.context = context;
  }
}
