/*
 * Creates a new comment presenter on each get call, but first requires the held module to be
 * non-null.
 */
package app.comment;

import app.support2.AppUtils;

import java.util.Objects;

public final class CommentPresenterProvider implements javax.inject.Provider {
    public final AppUtils module;

    public CommentPresenterProvider(AppUtils module) {
        this.module = module;
    }

    public Object get() {
        Objects.requireNonNull(this.module);
        return new CommentPresenter();
    }
}
