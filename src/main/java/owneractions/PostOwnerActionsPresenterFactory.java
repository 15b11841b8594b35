package owneractions;

import java.util.Objects;

import modules.PresenterModule;

/**
 * Builds a new PostOwnerActionsPresenter on every get(). The module's binding was inlined, so it is
 * only checked for null.
 */
public final class PostOwnerActionsPresenterFactory implements javax.inject.Provider {
    public final PresenterModule module;

    public PostOwnerActionsPresenterFactory(PresenterModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        Objects.requireNonNull(module);
        return new PostOwnerActionsPresenter();
    }
}
