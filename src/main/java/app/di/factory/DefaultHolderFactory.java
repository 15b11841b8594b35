/*
 * Returns a new PaginationMapper on each get(); the mapper takes no arguments, so the
 * AppContextModule is only held.
 */
package app.di.factory;

import javax.inject.Provider;
import app.mapping.PaginationMapper;

public final class DefaultHolderFactory implements Provider {
    public final AppContextModule module;

    public DefaultHolderFactory(AppContextModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return new PaginationMapper();
    }
}
