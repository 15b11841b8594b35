/*
 * Builds the dependency graph for the non-owner comment sheet from a Builder that carries a
 * NullableProvider and an AppComponent. The presenter provider is memoized, built from the
 * builder's NullableProvider and a ConferenceSettings source, and shared with the fragment's
 * members injector. The presenter's own injector gets Resources and an AnalyticsTracker2, both
 * pulled from the AppComponent through two small providers.
 */
package com.calmetix.ui.dialog.commentnonownerbottomsheet;

import app.di.factory.AppComponent;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import app.comment.nonowner.CommentNonOwnerBottomSheetDialogFragment_MembersInjector;
import app.comment.nonowner.CommentNonOwnerPresenter;
import app.comment.nonowner.CommentNonOwnerPresenter_Factory;
import app.comment.nonowner.CommentNonOwnerPresenter_MembersInjector;
import app.module.NullableProvider;

public final class CommentNonOwnerBottomSheetComponent implements Component {
  public NonOwnerHelperProvider nonOwnerHelperProvider;
  public javax.inject.Provider<CommentNonOwnerPresenter> presenterProvider;
  public NonOwnerResourcesProvider resourcesProvider;
  public NonOwnerServiceProvider serviceProvider;
  public CommentNonOwnerBottomSheetDialogFragment_MembersInjector fragmentMembersInjector;
  public CommentNonOwnerPresenter_MembersInjector presenterMembersInjector;

  public CommentNonOwnerBottomSheetComponent(Builder builder) {
    this.nonOwnerHelperProvider = new NonOwnerHelperProvider(builder);
    // builder.nullableProvider is read right here, so it must be set before construction;
    // DoubleCheck makes every later get() return the first presenter built.
    this.presenterProvider = dagger.internal.DoubleCheck.provider(new CommentNonOwnerPresenter_Factory(builder.nullableProvider, this.nonOwnerHelperProvider));
    this.fragmentMembersInjector = new CommentNonOwnerBottomSheetDialogFragment_MembersInjector(this.presenterProvider);
    this.resourcesProvider = new NonOwnerResourcesProvider(builder);
    this.serviceProvider = new NonOwnerServiceProvider(builder);
    // resourcesProvider and serviceProvider are assigned on the lines just above, so this injector
    // must be created after them.
    this.presenterMembersInjector = new CommentNonOwnerPresenter_MembersInjector(this.resourcesProvider, this.serviceProvider);
  }

  @Override
  public final void injectView(MvpView2 view) {
    // Throws ClassCastException for any view other than CommentNonOwnerBottomSheetDialogFragment.
    this.fragmentMembersInjector.injectMembers((CommentNonOwnerBottomSheetDialogFragment) view);
  }

  @Override
  public final void injectPresenter(Presenter presenter) {
    this.presenterMembersInjector.injectMembers((CommentNonOwnerPresenter) presenter);
  }

  @Override
  public final Presenter getPresenter() {
    return presenterProvider.get();
  }

  public static final class Builder {
    public NullableProvider nullableProvider;
    public AppComponent appComponent;
  }
}
