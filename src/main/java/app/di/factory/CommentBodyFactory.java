/*
 * Constructs a CommentBody with no arguments on every get(); the ModelModule reference plays no
 * part in building it.
 */
package app.di.factory;

import javax.inject.Provider;
import model.ModelModule;
import app.request.CommentBody;

public final class CommentBodyFactory implements Provider {
    public final ModelModule module;

    public CommentBodyFactory(ModelModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return new CommentBody();
    }
}
