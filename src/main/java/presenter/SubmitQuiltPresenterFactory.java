package presenter;

import app.data.CollectionsRepository;
import app.features.AnalyticsTracker;
import app.submitquilt.SubmitQuiltPresenter;
import app.util.StringUtils;

import com.calmetix.ui.util.ActivityNavigator;

import errors.Tracker;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Builds a new SubmitQuiltPresenter on each get (its component memoizes it); the module is only
 * null-checked.
 */
public final class SubmitQuiltPresenterFactory implements Provider<SubmitQuiltPresenter> {

    public final StringUtils module;
    public final Provider navigatorProvider;
    public final Provider repositoryProvider;
    public final Provider trackerProvider;
    public final Provider analyticsProvider;

    public SubmitQuiltPresenterFactory(StringUtils module, Provider navigatorProvider,
            Provider repositoryProvider, Provider trackerProvider, Provider analyticsProvider) {
        this.module = module;
        this.navigatorProvider = navigatorProvider;
        this.repositoryProvider = repositoryProvider;
        this.trackerProvider = trackerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final SubmitQuiltPresenter get() {
        Objects.requireNonNull(module);
        return new SubmitQuiltPresenter((ActivityNavigator) navigatorProvider.get(),
                (CollectionsRepository) repositoryProvider.get(), (Tracker) trackerProvider.get(),
                (AnalyticsTracker) analyticsProvider.get());
    }
}
