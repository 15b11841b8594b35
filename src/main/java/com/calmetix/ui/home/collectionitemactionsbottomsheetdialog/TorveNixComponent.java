/*
 * Wires the collection item sheet. The constructor builds providers over the builder's
 * appComponent, then a cached presenter from TorveNixPresenterFactory, then two members injectors.
 * One injector puts that presenter into the fragment. The other fills a presenter with Resources
 * and the tracker. Because the presenter provider caches, getPresenter and injectView hand out the
 * same instance for the life of this component.
 */
package com.calmetix.ui.home.collectionitemactionsbottomsheetdialog;

import torvenix.TorveNixMembersInjector;
import torvenix.TorveNixPresenter;
import torvenix.TorveNixPresenterFactory;
import torvenix.CollectionItemPresenterMembersInjector;
import app.di.factory.AppComponent;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import javax.inject.Provider;
import app.support2.AppUtils;
import dagger.internal.DoubleCheck;

public final class TorveNixComponent implements Component {
    
    public CollectionItemRepositoryProvider repositoryProvider;
    
    public Provider<TorveNixPresenter> presenterProvider;
    
    public TorveNixMembersInjector interactorFactory;
    
    public CollectionItemResourcesProvider resourcesProvider;
    
    public CollectionItemSettingsProvider settingsProvider;
    
    public CollectionItemPresenterMembersInjector presenterDelegate;

    public TorveNixComponent(Builder builder) {
        repositoryProvider = new CollectionItemRepositoryProvider(builder);
        // DoubleCheck keeps the first presenter it creates, so each later get returns that same
        // object.
        presenterProvider = DoubleCheck.provider(
                new TorveNixPresenterFactory(builder.dialogModule, repositoryProvider));
        // The fragment injector reads the cached provider, so the fragment gets the presenter that
        // getPresenter returns.
        interactorFactory = new TorveNixMembersInjector(presenterProvider);
        resourcesProvider = new CollectionItemResourcesProvider(builder);
        settingsProvider = new CollectionItemSettingsProvider(builder);
        // Resources and tracker are taken from their providers whenever injectMembers runs, not
        // stored here.
        presenterDelegate = new CollectionItemPresenterMembersInjector(resourcesProvider, settingsProvider);
    }

    @Override
    public final void injectView(MvpView2 view) {
        // Any view other than TorveNixBottomSheetDialogFragment makes this cast throw
        // ClassCastException.
        TorveNixBottomSheetDialogFragment target =
                (TorveNixBottomSheetDialogFragment) view;
        interactorFactory.injectMembers(target);
    }

    @Override public final void injectPresenter(Presenter presenter) {
        TorveNixPresenter target = (TorveNixPresenter) presenter;
        // The cast requires a TorveNixPresenter, and the injector sets its Resources and tracker
        // members.
        presenterDelegate.injectMembers(target);
    }

    @Override
    public final Presenter getPresenter() {
        return presenterProvider.get();
    }

    /**
     * Both fields must be filled before the builder reaches the constructor; providers read
     * appComponent only then.
     */
    public static final class Builder {
        public AppUtils dialogModule;
        public AppComponent appComponent;
    }
}
