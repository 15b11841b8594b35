package rating;

import app.features.ScheduleRepository;
import app.support2.AppUtils;

import errors.Tracker;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Creates the rate session presenter from the schedule repository and the error texts; the module
 * is only required to be there.
 */
public final class RateSessionPresenterFactory implements Provider {
    public final AppUtils module;
    public final Provider<ScheduleRepository> scheduleRepositoryProvider;
    public final Provider<Tracker> trackerProvider;

    public RateSessionPresenterFactory(AppUtils module, Provider<ScheduleRepository> scheduleRepositoryProvider,
            Provider<Tracker> trackerProvider) {
        this.module = module;
        this.scheduleRepositoryProvider = scheduleRepositoryProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public final Object get() {
        ScheduleRepository scheduleRepository = scheduleRepositoryProvider.get();
        Tracker tracker = trackerProvider.get();
        Objects.requireNonNull(module);
        return new RateSessionPresenter(scheduleRepository, tracker);
    }
}
