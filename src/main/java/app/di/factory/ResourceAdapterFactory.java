/*
 * Builds a Tracker from the Resources and ActivityNavigator providers, creating a new Tracker each
 * time get() runs.
 */
package app.di.factory;

import javax.inject.Provider;
import errors.Tracker;
import com.calmetix.ui.util.ActivityNavigator;

import android.content.res.Resources;

public final class ResourceAdapterFactory implements Provider {
    public final ContextModule2 module;

    public final Provider<Resources> resourcesProvider;

    public final Provider<ActivityNavigator> helperProvider;

    /**
     * resourcesProvider gives the Resources and helperProvider the ActivityNavigator.
     */
    public ResourceAdapterFactory(ContextModule2 module, Provider<Resources> resourcesProvider, Provider<ActivityNavigator> helperProvider) {
        this.module = module;
        this.resourcesProvider = resourcesProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public final Object get() {
        Resources resources = resourcesProvider.get();
        ActivityNavigator navigator = helperProvider.get();
        // Resources come first and the navigator second in the Tracker constructor.
        return new Tracker(resources, navigator);
    }
}
