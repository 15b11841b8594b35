package topfeed;

import app.features.FeatureFlags;

import java.util.Objects;

import javax.inject.Provider;

import modules.TopFeedItemsModule;

/**
 * Builds a new TopFeedItemsPresenter on each get (its component memoizes it); the module is only
 * null-checked.
 */
public final class TopFeedItemsPresenterFactory implements Provider<TopFeedItemsPresenter> {

    public final TopFeedItemsModule module;
    public final Provider flagsProvider;

    public TopFeedItemsPresenterFactory(TopFeedItemsModule module, Provider flagsProvider) {
        this.module = module;
        this.flagsProvider = flagsProvider;
    }

    @Override
    public final TopFeedItemsPresenter get() {
        Objects.requireNonNull(module);
        return new TopFeedItemsPresenter((FeatureFlags) flagsProvider.get());
    }
}
