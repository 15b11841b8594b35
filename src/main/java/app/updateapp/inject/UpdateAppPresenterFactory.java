/*
 * Provider that builds a new UpdateAppPresenter on each get() from the navigator provider. The
 * AppUtils module is only checked for null, after the navigator provider has been called.
 */
package app.updateapp.inject;

import java.util.Objects;

import com.calmetix.ui.util.ActivityNavigator;
import app.support2.AppUtils;

public final class UpdateAppPresenterFactory implements javax.inject.Provider {
    public final AppUtils module;
    public final javax.inject.Provider<ActivityNavigator> resourceHelperProvider;

    public UpdateAppPresenterFactory(AppUtils module, javax.inject.Provider<ActivityNavigator> resourceHelperProvider) {
        this.module = module;
        this.resourceHelperProvider = resourceHelperProvider;
    }

    @Override
    public final Object get() {
        AppUtils module = this.module;
        ActivityNavigator resourceHelper = this.resourceHelperProvider.get();
        // The only use of the module: a factory built with null throws NullPointerException here.
        Objects.requireNonNull(module);
        return new UpdateAppPresenter(resourceHelper);
    }

}
