package app.ui.schedulenotes;

import app.di.notes.ScheduleDetailNotesFeature;
import app.features.ScheduleRepository;

import errors.Tracker;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Creates the session notes presenter from the schedule repository and the error texts; the module
 * is only required to be there.
 */
public final class NotesPresenterFactory implements Provider {
    public final ScheduleDetailNotesFeature module;
    public final Provider<ScheduleRepository> scheduleRepositoryProvider;
    public final Provider<Tracker> trackerProvider;

    public NotesPresenterFactory(ScheduleDetailNotesFeature module, Provider<ScheduleRepository> scheduleRepositoryProvider,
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
        return new NotesPresenter(scheduleRepository, tracker);
    }
}
