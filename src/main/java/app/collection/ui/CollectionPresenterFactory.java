/*
 * Dagger factory that builds a new CollectionPresenter on every get call. It pulls one value from
 * each of four providers: repository, error tracker, navigator and analytics tracker. The module
 * is held and checked for null, but it takes no part in building the presenter.
 */
package app.collection.ui;

import com.calmetix.ui.collection.CollectionPresenter;
import com.calmetix.ui.util.ActivityNavigator;

import errors.Tracker;

import app.data.CollectionsRepository;

import java.util.Objects;

import injection.ActivityInjector;

import app.features.AnalyticsTracker;

public final class CollectionPresenterFactory implements dagger.internal.Factory {

    public final javax.inject.Provider<CollectionsRepository> repositoryProvider;
    /**
     * Supplies the Tracker passed as the presenter's second constructor argument.
     */
    public final javax.inject.Provider<Tracker> dataSourceProvider;
    public final javax.inject.Provider<ActivityNavigator> utilsProvider;
    public final javax.inject.Provider<AnalyticsTracker> settingsProvider;
    public final ActivityInjector module;

    public CollectionPresenterFactory(ActivityInjector activityInjector, javax.inject.Provider<CollectionsRepository> provider, javax.inject.Provider<Tracker> provider2, javax.inject.Provider<ActivityNavigator> provider3, javax.inject.Provider<AnalyticsTracker> provider4) {
        this.module = activityInjector;
        this.repositoryProvider = provider;
        this.dataSourceProvider = provider2;
        this.utilsProvider = provider3;
        this.settingsProvider = provider4;
    }

    @Override
    public final Object get() {
        ActivityInjector activityInjector = this.module;
        CollectionsRepository collectionsRepository = this.repositoryProvider.get();
        Tracker tracker = this.dataSourceProvider.get();
        ActivityNavigator activityNavigator = this.utilsProvider.get();
        AnalyticsTracker analyticsTracker = this.settingsProvider.get();
        // The module is only checked for null here. It is not passed to the presenter.
        Objects.requireNonNull(activityInjector);
        return new CollectionPresenter(collectionsRepository, tracker, activityNavigator, analyticsTracker);
    }
}
