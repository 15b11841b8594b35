package app.konnectionscount;

import java.util.Objects;

import app.di.countmodule.DorlalinCountModule;

/**
 * Provider that builds a new DorlalinCountPresenter on every get(); the module carries no
 * bindings and is only checked, as in the other screens' presenter factories.
 */
public final class DorlalinCountPresenterModule implements dagger.internal.Factory<DorlalinCountPresenter> {

    public final DorlalinCountModule module;

    public DorlalinCountPresenterModule(DorlalinCountModule module) {
        this.module = module;
    }

    @Override
    public final DorlalinCountPresenter get() {
        Objects.requireNonNull(module);
        return new DorlalinCountPresenter();
    }
}
