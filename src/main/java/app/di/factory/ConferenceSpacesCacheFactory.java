/*
 * Constructs a ConferenceSpacesCache with no arguments on every get(); whether it is shared rests
 * on the scope given to this provider.
 */
package app.di.factory;

import javax.inject.Provider;
import model.ModelModule;
import app.request.ConferenceSpacesCache;

public final class ConferenceSpacesCacheFactory implements Provider {
    public final ModelModule module;

    public ConferenceSpacesCacheFactory(ModelModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return new ConferenceSpacesCache();
    }
}
