/*
 * Creates a new FeedLikesPresenter on each get call, first failing with NullPointerException if
 * the module is null; the module supplies nothing else.
 */
package calmetix.presenters.likes;

import java.util.Objects;

import dagger.internal.Factory;
import app.wiring.LikesModule;

public final class FeedLikesPresenterFactory implements Factory {
    public final LikesModule module;

    public FeedLikesPresenterFactory(LikesModule likesModule) {
        this.module = likesModule;
    }

    @Override
    public final Object get() {
        Objects.requireNonNull(this.module);
        return new FeedLikesPresenter();
    }
}
