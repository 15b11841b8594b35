/*
 * Provider that builds a CommentNonOwnerPresenter from the current ConferenceSettings. Every get
 * call creates a new presenter, so nothing is shared between callers.
 */
package app.comment.nonowner;

import app.features.ConferenceSettings;
import app.module.NullableProvider;
import javax.inject.Provider;

import java.util.Objects;

public final class CommentNonOwnerPresenter_Factory implements Provider {

    public final NullableProvider module;

    public final Provider<ConferenceSettings> repositoryProvider;

    public CommentNonOwnerPresenter_Factory(NullableProvider module, Provider<ConferenceSettings> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        NullableProvider provider = module;
        ConferenceSettings repository = repositoryProvider.get();
        // module is never passed to the presenter. It only has to be non-null, or get throws
        // NullPointerException.
        Objects.requireNonNull(provider);
        return new CommentNonOwnerPresenter(repository);
    }
}
