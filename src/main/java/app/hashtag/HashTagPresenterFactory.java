/*
 * Provider that returns a new, uninjected HashTagPresenter on each get, after checking that its
 * injector module is non-null.
 */
package app.hashtag;

import java.util.Objects;

import injection.ActivityInjector;

public final class HashTagPresenterFactory implements javax.inject.Provider {
    public final ActivityInjector module;

    public HashTagPresenterFactory(ActivityInjector module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        Objects.requireNonNull(this.module);
        return new HashTagPresenter();
    }
}
