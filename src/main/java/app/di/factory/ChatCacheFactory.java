/*
 * Constructs a ChatCache with no arguments on each get(); whether one cache is shared is left to
 * the scope placed on this provider.
 */
package app.di.factory;

import javax.inject.Provider;
import model.ModelModule;
import app.request.ChatCache;

public final class ChatCacheFactory implements Provider {
    public final ModelModule module;

    public ChatCacheFactory(ModelModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return new ChatCache();
    }
}
