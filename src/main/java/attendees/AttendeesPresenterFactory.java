/*
 * Builds a new AttendeesPresenter on every get call; the module is only null-checked, and a
 * missing module throws NullPointerException.
 */
package attendees;

import modules.AttendeesModule;

import java.util.Objects;

public final class AttendeesPresenterFactory implements dagger.internal.Factory {
    public final AttendeesModule module;

    public AttendeesPresenterFactory(AttendeesModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(this.module);
        return new AttendeesPresenter();
    }
}
