package model;

/**
 * The application's model module: the app.di.factory providers of the request bodies and caches
 * (NoteBody, PostBody, EventCache, ConferenceCache ...) take it and create their object themselves,
 * at most null-checking it, so the component has to be given one before it is built.
 *
 * App creates it with kind 7; like the app's other merged classes (app.features.AppModule) the kind
 * tells which of the shared variants an instance stands for.
 */
public final class ModelModule {
    public final int kind;

    public ModelModule(int kind) {
        this.kind = kind;
    }
}
