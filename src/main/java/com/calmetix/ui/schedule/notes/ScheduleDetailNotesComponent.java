/*
 * Builds the notes screen's object graph from a Builder holding an AppComponent and a
 * ScheduleDetailNotesFeature. initialize wraps component getters in Provider adapters and passes
 * the date-formatter and retrofit-helper providers to a NotesPresenterFactory cached by
 * DoubleCheck. It gives that cached provider to the activity injector, together with the toolbar
 * and event-repository providers. injectView and injectPresenter cast and delegate to the two
 * members injectors.
 */
package com.calmetix.ui.schedule.notes;

import app.di.factory.AppComponent;
import app.di.notes.ScheduleDetailNotesFeature;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import app.ui.schedulenotes.NotesPresenter;
import app.ui.schedulenotes.NotesPresenterFactory;
import app.ui.schedulenotes.NotesPresenterMembersInjector;
import app.ui.schedulenotes.ScheduleDetailNotesMembersInjector;

public final class ScheduleDetailNotesComponent implements Component {
    public ToolbarDelegateProvider toolbarDelegateProvider;

    public EventRepositoryProvider eventRepositoryProvider;

    public ApiServiceProvider apiServiceProvider;

    /**
     * DoubleCheck runs the factory on the first get() and returns the same NotesPresenter
     * afterwards.
     */
    public javax.inject.Provider<NotesPresenter> presenterProvider;

    public PreferencesProvider preferencesProvider;

    public ScheduleDetailNotesMembersInjector activityInjector;


    public ResourcesProvider resourcesProvider;

    public SessionProvider sessionProvider;

    public NotesPresenterMembersInjector presenterInjector;

    @Override
    public final void injectPresenter(Presenter presenter) {
        // Throws ClassCastException if the presenter is not a NotesPresenter.
        NotesPresenter notesPresenter = (NotesPresenter) presenter;
        presenterInjector.injectMembers(notesPresenter);
    }

    @Override
    public final void injectView(MvpView2 view) {
        // Throws ClassCastException if the view is not this screen's activity.
        ScheduleDetailNotesActivity activity = (ScheduleDetailNotesActivity) view;
        activityInjector.injectMembers(activity);
    }

    @Override
    public final Presenter getPresenter() {
        // The activity injector uses this same provider, so both see one presenter whenever
        // DoubleCheck.provider caches.
        return presenterProvider.get();
    }

    /**
     * ScheduleDetailNotesActivity.createComponent fills both fields before construction; the
     * providers copy component in their constructors.
     */
    public static final class Builder {
        public ScheduleDetailNotesFeature appModule;

        public AppComponent component;
    }

    public ScheduleDetailNotesComponent(Builder builder) {
        initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ScheduleDetailNotesComponent.Builder builder) {
        this.toolbarDelegateProvider = new ToolbarDelegateProvider(builder);

        this.eventRepositoryProvider = new EventRepositoryProvider(builder);

        this.apiServiceProvider = new ApiServiceProvider(builder);

        this.presenterProvider =
                dagger.internal.DoubleCheck.provider(
                        new NotesPresenterFactory(
                                builder.appModule, eventRepositoryProvider,
                                apiServiceProvider));

        this.preferencesProvider = new PreferencesProvider(builder);

        // Must come after presenterProvider and preferencesProvider are assigned, since it
        // receives their current values.
        this.activityInjector =
                new ScheduleDetailNotesMembersInjector(
                        toolbarDelegateProvider, presenterProvider, preferencesProvider);

        this.resourcesProvider = new ResourcesProvider(builder);

        this.sessionProvider = new SessionProvider(builder);

        // Placed after resourcesProvider and sessionProvider for the same reason.
        this.presenterInjector =
                new NotesPresenterMembersInjector(resourcesProvider, sessionProvider);
    }
}
