/*
 * Builds a ReviewPromptPolicy from FeatureFlags and the UserSession, both taken from providers on
 * each get().
 */
package app.di.factory;

import javax.inject.Provider;
import app.features.FeatureFlags;
import app.features.ReviewPromptPolicy;
import app.features.UserSession;

public final class ProviderPairFactory implements Provider {
    public final AppContextHolder module;

    public final Provider<FeatureFlags> pairProvider;

    public final Provider<UserSession> sessionProvider;

    /**
     * pairProvider supplies the FeatureFlags and sessionProvider the UserSession.
     */
    public ProviderPairFactory(AppContextHolder module, Provider<FeatureFlags> pairProvider, Provider<UserSession> sessionProvider) {
        this.module = module;
        this.pairProvider = pairProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        FeatureFlags featureFlags = pairProvider.get();
        UserSession session = sessionProvider.get();
        // The flags come first and the session second in the constructor, and each call yields a
        // new policy.
        return new ReviewPromptPolicy(featureFlags, session);
    }
}
