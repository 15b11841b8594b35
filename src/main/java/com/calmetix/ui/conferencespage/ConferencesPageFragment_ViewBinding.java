/*
 * Binds the conferences page fragment's animator, list and error text. It also wires the access
 * code view so that a click calls the fragment's handler. Unbind clears the three fields and
 * detaches the click listener. A second unbind throws, because the fragment reference has already
 * been cleared.
 */
package com.calmetix.ui.conferencespage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmetix.R;
import com.calmetix.ui.base.BaseFragment_ViewBinding;
import com.calmetix.ui.widget.BetterViewAnimator;

public class ConferencesPageFragment_ViewBinding extends BaseFragment_ViewBinding {
  public ConferencesPageFragment fragment;

  public ConferencesPageFragment_ViewBinding(ConferencesPageFragment fragment, View source) {
    super(fragment, source);
    this.fragment = fragment;

    fragment.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.conferences_view_animator, "field 'mViewAnimator'", BetterViewAnimator.class);
    fragment.mConferences = Utils.findRequiredViewAsType(source, R.id.conferences, "field 'mConferences'", RecyclerView.class);
    fragment.mError = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'mError'", TextView.class);
    // The view is kept in a field so that unbind can remove its click listener later. The method
    // name in the description appears in the error thrown if the id is missing.
    enterAccessCode = Utils.findRequiredView(source, R.id.enter_access_code, "method 'onEnterAccessCodeClick'");
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive right after one it has just
    // handled, so rapid taps do not open the access code screen twice.
    enterAccessCode.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        fragment.onEnterAccessCodeClick();
      }
    });
  }

  /** The access code entry, whose click listener unbind removes. */
  public View enterAccessCode;

  @Override
  public final void unbind() {
    ConferencesPageFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mViewAnimator = null;
    fragment.mConferences = null;
    fragment.mError = null;
    // Detaching the listener stops a click after unbind from reaching the fragment through the
    // anonymous class, which captured the fragment parameter.
    enterAccessCode.setOnClickListener(null);
    enterAccessCode = null;

    super.unbind();
  }
}
