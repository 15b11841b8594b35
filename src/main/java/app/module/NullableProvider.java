package app.module;

import app.comment.nonowner.CommentNonOwnerPresenter;
import app.features.ConferenceSettings;

import dagger.Module;
import dagger.Provides;

/**
 * Module of the non-owner comment sheet: builds its presenter from the conference settings, which
 * tell the presenter whether the current user is an admin.
 */
@Module
public final class NullableProvider {

    @Provides
    public CommentNonOwnerPresenter providePresenter(ConferenceSettings repository) {
        return new CommentNonOwnerPresenter(repository);
    }
}
