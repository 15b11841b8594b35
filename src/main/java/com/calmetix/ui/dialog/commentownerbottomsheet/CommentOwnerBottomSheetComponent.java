/*
 * Builds the owner comment sheet's graph from a Builder that holds an AppUtils and an
 * AppComponent. A memoized CommentPresenter provider, made from the AppUtils, is shared with the
 * fragment's members injector. The presenter's injector receives Resources and an
 * AnalyticsTracker2 from the AppComponent through two providers created after it.
 */
package com.calmetix.ui.dialog.commentownerbottomsheet;

import app.comment.CommentOwnerBottomSheetMembersInjector;
import app.comment.CommentPresenter;
import app.comment.CommentPresenterMembersInjector;
import app.comment.CommentPresenterProvider;
import app.di.factory.AppComponent;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import app.support2.AppUtils;

public final class CommentOwnerBottomSheetComponent implements Component {
  public javax.inject.Provider<CommentPresenter> presenterProvider;
  public CommentOwnerBottomSheetMembersInjector fragmentMembersInjector;
  public OwnerResourcesProvider resourcesProvider;
  public OwnerServiceProvider serviceProvider;
  public CommentPresenterMembersInjector presenterMembersInjector;

  public CommentOwnerBottomSheetComponent(CommentOwnerBottomSheetComponent.Builder builder) {
    // builder.appUtils is read during construction and must be set beforehand; DoubleCheck makes
    // getPresenter and the fragment injector see one presenter.
    this.presenterProvider = dagger.internal.DoubleCheck.provider(new CommentPresenterProvider(builder.appUtils));
    this.fragmentMembersInjector = new CommentOwnerBottomSheetMembersInjector(this.presenterProvider);
    this.resourcesProvider = new OwnerResourcesProvider(builder);
    this.serviceProvider = new OwnerServiceProvider(builder);
    // Must follow the two provider assignments above, or the injector would receive nulls.
    this.presenterMembersInjector = new CommentPresenterMembersInjector(this.resourcesProvider, this.serviceProvider);
  }

  @Override
  public final void injectView(MvpView2 view) {
    // Only a CommentOwnerBottomSheetDialogFragment is accepted; any other view fails the cast.
    this.fragmentMembersInjector.injectMembers((CommentOwnerBottomSheetDialogFragment) view);
  }

  @Override
  public final void injectPresenter(Presenter presenter) {
    this.presenterMembersInjector.injectMembers((CommentPresenter) presenter);
  }

  @Override
  public final Presenter getPresenter() {
    return presenterProvider.get();
  }

  public static final class Builder {
    public AppUtils appUtils;
    public AppComponent appComponent;
  }
}
