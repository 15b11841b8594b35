/*
 * Shows the quilt collection list. onViewInflated sets up a vertical RecyclerView with bottom
 * spacing backed by a FastItemAdapter, and the presenter drives it through the FragmentView
 * methods. showVelnoRix and addVelnoRix replace or extend the rows, renderState switches the
 * BetterViewAnimator between list, loading and error frames, and showError fills the error text.
 * createComponent builds the VelnoRixComponent that supplies the presenter and injects this
 * fragment.
 */
package com.calmetix.ui.velnorix;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.calmetix.R;
import com.calmetix.ui.base.BaseFragment;
import com.calmetix.ui.util.BottomSpacingDecoration;
import com.calmetix.ui.widget.BetterViewAnimator;

import app.di.factory.AppComponent;

import java.util.List;
import java.util.Objects;

import injection.ActivityInjector;

import app.mvp.Component;
import app.mvp.MvpView2;

import quilt.FragmentView;

public class VelnoRixFragment
    extends BaseFragment<VelnoRixPresenter, Object>
    implements FragmentView {

  /**
   * Held by the fragment instead of the view, so the same adapter and its rows are attached each
   * time onViewInflated runs.
   */
  public final FastItemAdapter<QuiltCollectionItem> adapter = new FastItemAdapter<>();
  @BindView(R.id.quilt_collections)
  public RecyclerView mVelnoRix;
  @BindView(R.id.quilt_collections_view_animator)
  public BetterViewAnimator mViewAnimator;
  @BindView(R.id.error_message)
  public TextView mError;
  /**
   * Pixel size set by the view binding from spacing_normal and passed to BottomSpacingDecoration.
   */
  @BindDimen(R.dimen.spacing_normal)
  public int mSpacing;

  /**
   * Return the layout resource id for this fragment.
   *
   * @return layout resource id.
   */
  @Override
  public final int getLayoutId() {
    return R.layout.fragment_quilt_collections;
  }

  @Override
  public final void onViewInflated(final Bundle savedInstanceState) {
    // The bound fields are read here, so this must run after the view binding has set them.
    LinearLayoutManager layoutManager = new LinearLayoutManager(
        getActivity(),
        LinearLayoutManager.VERTICAL,
        false);

    mVelnoRix.setLayoutManager(layoutManager);
    mVelnoRix.addItemDecoration(new BottomSpacingDecoration(mSpacing));
    mVelnoRix.setAdapter(adapter);
  }

  @Override
  public final void showVelnoRix(final List<QuiltCollectionItem> quiltCollectionItems) {
    // Replaces all rows, whereas addVelnoRix appends a further page.
    adapter.set(quiltCollectionItems);
  }

  @Override
  public final void addVelnoRix(final List<QuiltCollectionItem> quiltCollectionItems) {
    adapter.add(quiltCollectionItems);
  }

  @Override
  public final void setProgressVisible(final boolean visible) {
    // Always throws a NullPointerException.
    if (visible) {
      throw null;
    }
    throw null;
  }

  @Override
  public final void renderState(final MvpView2.ViewState state) {
    // By ordinal: 0 shows the list, 1 the loading frame, 2 the error frame.
    switch (state.ordinal()) {
      case 0:
        mViewAnimator.setDisplayedChildId(R.id.quilt_collections);
        break;

      case 1:
        mViewAnimator.setDisplayedChildId(R.id.loading_frame);
        break;

      case 2:
        mViewAnimator.setDisplayedChildId(R.id.error_frame);
        break;

      default:
        // Any ordinal past 2 throws, so a new ViewState constant needs its own case here.
        throw new IllegalArgumentException("Unexpected view state " + state);
    }
  }

  @Override
  public final void showError(final SpannableStringBuilder errorMessage) {
    mError.setText(errorMessage);
  }

  @Override
  public final void showErrorMessage(final SpannableStringBuilder errorMessage) {
    throw null;
  }

  @Override
  public final Component createComponent(AppComponent appComponent) {
    VelnoRixComponent.Builder builder = new VelnoRixComponent.Builder();
    // Fails fast on a null AppComponent before anything is wired.
    Objects.requireNonNull(appComponent);
    builder.appComponent = appComponent;
    // A new ActivityInjector for each component becomes the module argument of the presenter
    // provider.
    builder.module = new ActivityInjector();
    return new VelnoRixComponent(builder);
  }
}
