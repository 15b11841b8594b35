/*
 * Provider that builds a new EditCommentPresenter on each get call. It holds one provider per
 * presenter dependency plus a CommentModule. get resolves a fresh value from every provider,
 * checks that the module is non-null, and passes the values by position to the presenter
 * constructor. The module is null-checked but not otherwise used.
 */
package app.ui.editcomment;

import app.data.CollectionsRepository;
import app.features.FeedRepository;
import app.features.SpaceSearchRepository;
import app.features.UserSession;
import javax.inject.Provider;
import modules.CommentModule;
import errors.Tracker;

import java.util.Objects;

public final class EditCommentPresenterFactory implements Provider {
	public final CommentModule module;

	public EditCommentPresenterFactory(CommentModule module, Provider<SpaceSearchRepository> apiProvider,
                                       Provider<UserSession> repositoryProvider, Provider<FeedRepository> storeProvider,
                                       Provider<CollectionsRepository> draftProvider, Provider<Tracker> trackerProvider) {
		this.module = module;
        this.apiProvider = apiProvider;
        this.repositoryProvider = repositoryProvider;
        this.storeProvider = storeProvider;
        this.draftProvider = draftProvider;
        this.trackerProvider = trackerProvider;
	}

	public final Provider<SpaceSearchRepository> apiProvider;

	public final Provider<UserSession> repositoryProvider;

    public final Provider<FeedRepository> storeProvider;

    public final Provider<CollectionsRepository> draftProvider;

    public final Provider<Tracker> trackerProvider;

    /**
     * All providers are resolved before the null check, so a null module fails only after every
     * dependency has been created.
     */
    @Override public final Object get() {
		CommentModule commentModule = module;
		SpaceSearchRepository api = apiProvider.get();
		UserSession repository = repositoryProvider.get();
        FeedRepository store = storeProvider.get();
        CollectionsRepository draft = draftProvider.get();
        Tracker tracker = trackerProvider.get();
        Objects.requireNonNull(commentModule);
		// The argument order matches the constructor: space search, session, feed, collections,
		// tracker.
		return new EditCommentPresenter(api,repository, store, draft, tracker);
	}
}
