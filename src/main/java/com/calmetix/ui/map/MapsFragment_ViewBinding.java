/*
 * Fills MapsFragment's view fields from the inflated layout and clears them again on unbind. Every
 * lookup is required, so a missing id or a view of the wrong type throws while binding. The
 * toolbar icon is both a field and a click target, so its view is kept in order to remove the
 * listener later. unbind works only once: it nulls the target first, then every field and the
 * listener, and only then lets the base binding clean up.
 */
package com.calmetix.ui.map;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;
import com.calmetix.ui.base.BaseFragment_ViewBinding;
import com.calmetix.ui.widget.BetterViewAnimator;

import uk.co.senab.photoview.PhotoView;

public class MapsFragment_ViewBinding extends BaseFragment_ViewBinding {
  public MapsFragment target;

  public View _toolbarIconView;

  public MapsFragment_ViewBinding(final MapsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mMap = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMap'", PhotoView.class);
    target.mMapLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.map_image_progress, "field 'mMapLoadingProgressBar'", ProgressBar.class);
    target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.maps_view_animator, "field 'mViewAnimator'", BetterViewAnimator.class);
    target.mErrorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'mErrorMessage'", TextView.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.maps_spinner, "field 'mSpinner'", AppCompatSpinner.class);
    View view;
    // Fetched untyped first, so the same view can be cast into the field and also given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.toolbar_icon, "field 'mToolbarIcon' and method 'onToolbarIconClick'");
    target.mToolbarIcon = Utils.castView(view, R.id.toolbar_icon, "field 'mToolbarIcon'", IconTextView.class);
    _toolbarIconView = view;
    view.setOnClickListener(new ToolbarIconClickListener(target));
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override public final void unbind() {
    MapsFragment target = this.target;
    // target is cleared before anything else, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views and lets the image callbacks in loadMapImage see mMap
    // as null.
    target.mMap = null;
    target.mMapLoadingProgressBar = null;
    target.mViewAnimator = null;
    target.mErrorMessage = null;
    target.mSpinner = null;
    target.mToolbarIcon = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;

    _toolbarIconView.setOnClickListener(null);
    _toolbarIconView = null;

    super.unbind();
  }
}
