package app.di.notes;

/**
 * Dagger module of the session notes screen's component (ScheduleDetailNotesComponent). Its
 * bindings were inlined into NotesPresenterFactory, which only null-checks the module, so the
 * screen creates a new one for its component builder and it carries no state.
 */
public final class ScheduleDetailNotesFeature {
}
