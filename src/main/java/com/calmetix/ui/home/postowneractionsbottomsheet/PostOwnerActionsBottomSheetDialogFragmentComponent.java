/*
 * Wires the sheet's dependencies. The factory builds the presenter from the module, and the result
 * is cached. One injector puts that presenter into the fragment. A second injector gives the
 * presenter two providers, which pull Resources and a second app-level object from the app
 * component on each get().
 */
package com.calmetix.ui.home.postowneractionsbottomsheet;

import owneractions.PostOwnerActionsFragmentInjector;
import owneractions.PostOwnerActionsPresenter;
import owneractions.PostOwnerActionsPresenterFactory;
import owneractions.PostOwnerActionsPresenterInjector;

import app.di.factory.AppComponent;
import modules.PresenterModule;
import app.mvp.Component;
import app.mvp.MvpView;
import app.mvp.Presenter;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

public final class PostOwnerActionsBottomSheetDialogFragmentComponent implements Component {
  public Provider<PostOwnerActionsPresenter> presenterProvider;

  public PostOwnerActionsFragmentInjector ownerActions;

  public ResourcesProvider resourcesProvider;

  public SettingsProvider settingsProvider;

  public PostOwnerActionsPresenterInjector presenterBinder;

  public PostOwnerActionsBottomSheetDialogFragmentComponent(Builder builder) {
    PresenterModule module = builder.module;
    // DoubleCheck.provider keeps the first presenter it creates, so getPresenter and the fragment
    // injector share one instance per component.
    Provider presenter = this.presenterProvider = DoubleCheck.provider(new PostOwnerActionsPresenterFactory(module));
    this.ownerActions = new PostOwnerActionsFragmentInjector(presenter);
    ResourcesProvider resources = this.resourcesProvider = new ResourcesProvider(builder);
    SettingsProvider settings = this.settingsProvider = new SettingsProvider(builder);
    this.presenterBinder = new PostOwnerActionsPresenterInjector(resources, settings);
  }

  @Override
  public final void injectView(app.mvp.MvpView2 view) {
    // The cast is unchecked; passing any other view type throws ClassCastException.
    PostOwnerActionsBottomSheetDialogFragment fragment = (PostOwnerActionsBottomSheetDialogFragment) view;
    ownerActions.injectMembers(fragment);
  }

  @Override
  public final void injectPresenter(Presenter presenter) {
    PostOwnerActionsPresenter postPresenter = (PostOwnerActionsPresenter) presenter;
    presenterBinder.injectMembers(postPresenter);
  }

  /**
   * Plain holder. Both fields are read in the component constructor, so changing them afterwards
   * has no effect on a built component.
   */
  public static final class Builder {
    public PresenterModule module;

    public AppComponent appComponent;
  }

  @Override
  public final Presenter getPresenter() {
    return presenterProvider.get();
  }
}
