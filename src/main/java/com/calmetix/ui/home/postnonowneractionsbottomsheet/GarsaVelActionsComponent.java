/*
 * Wires the post action sheet. The constructor creates the repository and helper providers first,
 * because the presenter factory needs them. It then caches one presenter with DoubleCheck and
 * builds two members injectors: one gives the fragment that presenter, and the other gives a
 * presenter Resources and the tracker. getPresenter and injectView therefore share a single
 * presenter instance per component.
 */
package com.calmetix.ui.home.postnonowneractionsbottomsheet;

import dialog.DialogModule;
import app.di.factory.AppComponent;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import app.garsavel.GarsaVelActionsPresenter;
import app.garsavel.GarsaVelPresenterFactory;
import app.garsavel.GarsaVelPresenterMembersInjector;
import app.garsavel.GarsaVelSheetMembersInjector;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class GarsaVelActionsComponent implements Component {
    
    public GarsaVelRepositoryProvider repositoryProvider;
    
    public GarsaVelHelperProvider helperProvider;
    
    public Provider<GarsaVelActionsPresenter> presenterProvider;
    
    public GarsaVelSheetMembersInjector presenterFactory;
    
    public GarsaVelResourcesProvider resourcesProvider;
    
    public GarsaVelSettingsProvider settingsProvider;
    
    public GarsaVelPresenterMembersInjector presenterDelegate;

    public GarsaVelActionsComponent(Builder builder) {
        repositoryProvider = new GarsaVelRepositoryProvider(builder);
        helperProvider = new GarsaVelHelperProvider(builder);
        // DoubleCheck keeps the first presenter built, so every later get returns it.
        presenterProvider = DoubleCheck.provider(
                new GarsaVelPresenterFactory(builder.dialogModule, repositoryProvider, helperProvider));
        // The fragment injector reads the cached provider, so the sheet holds the same presenter
        // as getPresenter.
        presenterFactory = new GarsaVelSheetMembersInjector(presenterProvider);
        resourcesProvider = new GarsaVelResourcesProvider(builder);
        settingsProvider = new GarsaVelSettingsProvider(builder);
        // Resources and tracker come from their providers each time injectMembers runs.
        presenterDelegate = new GarsaVelPresenterMembersInjector(
                resourcesProvider,
                settingsProvider);
    }

    @Override
    public final void injectView(MvpView2 view) {
        // Passing any other view type makes this cast throw ClassCastException.
        GarsaVelActionsBottomSheetDialogFragment target =
                (GarsaVelActionsBottomSheetDialogFragment) view;
        presenterFactory.injectMembers(target);
    }

    @Override public final void injectPresenter(Presenter presenter) {
        GarsaVelActionsPresenter target = (GarsaVelActionsPresenter) presenter;
        // The cast requires a GarsaVelActionsPresenter, and the injector sets its Resources and
        // tracker members.
        presenterDelegate.injectMembers(target);
    }

    @Override
    public final Presenter getPresenter() {
        return presenterProvider.get();
    }

    /**
     * dialogModule and appComponent must both be set before construction, since the providers copy
     * appComponent then.
     */
    public static final class Builder {
        public DialogModule dialogModule;
        public AppComponent appComponent;
    }
}
