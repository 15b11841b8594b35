/*
 * Butter Knife view binding for CollectionActivity: after the base binding runs, the constructor
 * looks up the list, refresh layout, view animator and error text by id and stores them in the
 * activity's fields, and unbind clears them again before releasing the base bindings.
 */
package com.calmetix.ui.collection;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity_ViewBinding;
import com.calmetix.ui.widget.BetterViewAnimator;

public class CollectionActivity_ViewBinding extends BaseActivity_ViewBinding {
  public CollectionActivity target;

  public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // mismatched layout fails while binding rather than later.
    target.mCollectionItems = Utils.findRequiredViewAsType(source, R.id.collection_items, "field 'mCollectionItems'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.collection_view_animator, "field 'mViewAnimator'", BetterViewAnimator.class);
    target.mErrorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'mErrorMessage'", TextView.class);
  }

  @Override
  public final void unbind() {
    CollectionActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCollectionItems = null;
    target.mSwipeRefreshLayout = null;
    target.mViewAnimator = null;
    target.mErrorMessage = null;

    super.unbind();
  }
}
