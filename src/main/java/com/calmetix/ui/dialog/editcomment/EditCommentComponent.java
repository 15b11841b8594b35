/*
 * Wires the edit-comment dialog and its presenter to objects taken from the app component and a
 * CommentModule. Each provider reads one app component getter on demand. Five of them feed a
 * cached presenter factory, which the dialog injector uses, and the presenter injector gets the
 * resources and event-bus providers. The component's three methods inject the dialog, inject the
 * presenter and hand out the presenter.
 */
package com.calmetix.ui.dialog.editcomment;

import app.di.factory.AppComponent;

import dagger.internal.DoubleCheck;

import app.ui.editcomment.EditCommentDialogInjector;
import app.ui.editcomment.EditCommentPresenter;
import app.ui.editcomment.EditCommentPresenterFactory;
import app.ui.editcomment.EditCommentPresenterInjector;

import javax.inject.Provider;

import modules.CommentModule;

import app.mvp.Component;
import app.mvp.MvpView;
import app.mvp.Presenter;

public final class EditCommentComponent implements Component {
  public CommentServiceProvider fragmentProvider;

  public ServiceProvider serviceProvider;

  public SettingsProvider settingsProvider;

  public CommentRepositoryProvider commentRepositoryProvider;

  public AnalyticsProvider analyticsProvider;

  public Provider<EditCommentPresenter> presenterFactory;

  public EditCommentDialogInjector presenterHelper;

  public ResourcesProvider resourcesProvider;

  public EventBusProvider eventBusProvider;

  public EditCommentPresenterInjector viewModule;

  public EditCommentComponent(EditCommentComponentBuilder builder) {
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final EditCommentComponentBuilder builder) {
    this.fragmentProvider = new CommentServiceProvider(builder);
    this.serviceProvider = new ServiceProvider(builder);
    this.settingsProvider = new SettingsProvider(builder);
    this.commentRepositoryProvider = new CommentRepositoryProvider(builder);
    this.analyticsProvider = new AnalyticsProvider(builder);
    // DoubleCheck caches the first presenter it creates, so getPresenter and the dialog injector
    // share one instance for the life of this component.
    this.presenterFactory = DoubleCheck.provider(new EditCommentPresenterFactory(builder.appModule, fragmentProvider, serviceProvider, settingsProvider, commentRepositoryProvider, analyticsProvider));
    this.presenterHelper = new EditCommentDialogInjector(presenterFactory);
    this.resourcesProvider = new ResourcesProvider(builder);
    this.eventBusProvider = new EventBusProvider(builder);
    this.viewModule = new EditCommentPresenterInjector(resourcesProvider, eventBusProvider);
  }

  @Override
  public final void injectView(app.mvp.MvpView2 view) {
    // The cast is unchecked, so any view other than an EditCommentDialogFragment throws
    // ClassCastException.
    presenterHelper.injectMembers((EditCommentDialogFragment) view);
  }

  @Override
  public final void injectPresenter(Presenter presenter) {
    viewModule.injectMembers((EditCommentPresenter) presenter);
  }

  @Override
  public final Presenter getPresenter() {
    return presenterFactory.get();
  }

  public static final class EditCommentComponentBuilder {
    public CommentModule appModule;

    public AppComponent appComponent;
  }
}
