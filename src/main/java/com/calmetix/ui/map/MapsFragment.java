/*
 * Shows a list of maps in a spinner and loads the chosen map's image into a zoomable PhotoView,
 * switching between content, loading and error frames on request. createComponent builds the DI
 * graph, and MapsFragment_ViewBinding fills the view fields. initViews needs those fields already
 * set, since it wraps mMap and the progress bar. A spinner choice is stored in selectedPosition,
 * looked up in the presenter's items list, and sent back through the presenter's view into
 * loadMapImage.
 */
package com.calmetix.ui.map;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import app.di.factory.AppComponent;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.model.Labeled;
import app.ui.progress.ProgressBarTarget;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;
import com.calmetix.ui.base.BaseFragment;
import com.calmetix.ui.widget.BetterViewAnimator;

import modules.ApiModule;

import java.util.List;
import java.util.Objects;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

import app.maps.MapsPresenter;
import app.maps.MapsView;

public class MapsFragment extends BaseFragment<MapsPresenter, Object> implements MapsView {

    @BindView(R.id.map) public PhotoView mMap;
    @BindView(R.id.map_image_progress) public ProgressBar mMapLoadingProgressBar;
    @BindView(R.id.maps_view_animator) public BetterViewAnimator mViewAnimator;
    @BindView(R.id.error_message) public TextView mErrorMessage;
    @BindView(R.id.maps_spinner) public AppCompatSpinner mSpinner;
    @BindView(R.id.toolbar_icon) public IconTextView mToolbarIcon;
    @BindView(R.id.toolbar_title) public TextView mToolbarTitle;
    @BindView(R.id.toolbar) public Toolbar mToolbar;

    /**
     * Last position reported by the spinner listener; it stays 0 until a selection arrives and
     * keeps its value when nothing is selected.
     */
    public int selectedPosition;

    /**
     * Given to Glide as the request listener in loadMapImage; it is set in initViews and is null
     * before that.
     */
    public ProgressBarTarget progressController;
    /**
     * Wraps mMap for pinch zoom and is refreshed after each image arrives, so the zoom fits the
     * new drawable.
     */
    public PhotoViewAttacher zoomAttacher;

    @Override public final Component createComponent(AppComponent appComponent) {
        MapsComponent.Builder builder = new MapsComponent.Builder();
        // Checks for null before the builder gets the component, so a missing component fails here
        // rather than later inside a provider's get(); each call also makes a new ApiModule.
        Objects.requireNonNull(appComponent);
        builder.appComponent = appComponent;
        builder.apiModule = new ApiModule();
        return new MapsComponent(builder);
    }

    @Override public final int getLayoutId() {
        return R.layout.fragment_maps;
    }

    @Override public final void initViews(Bundle savedInstanceState) {
        progressController = new ProgressBarTarget(mMapLoadingProgressBar);
        zoomAttacher = new PhotoViewAttacher(mMap);
        // UNSPECIFIED lets the system pick the orientation and replaces any fixed orientation the
        // activity had requested.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    /**
     * selectedPosition is written whenever the spinner selection changes and copied out here, so
     * the presenter receives the last selected position at unbind time.
     */
    @Override public final void onUnbindViews() {
        // Hand the stored spinner position back to the presenter.
        presenter.selectedIndex = selectedPosition;
    }

    @Override public final void setSelectedPosition(int position) {
        // Moves the spinner; once showMaps has set its listener, a change reported there records
        // the position and loads that map's image.
        mSpinner.setSelection(position);
    }

    @Override public final void setSpinnerHidden(boolean hidden) {
        // GONE also frees the spinner's layout space, which INVISIBLE would keep.
        mSpinner.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    @Override public final void styleToolbar(int backgroundColor, int textColor) {
        mToolbar.setBackgroundColor(backgroundColor);
        mToolbarTitle.setText(R.string.maps);
        mToolbarTitle.setTextColor(textColor);
        // The icon shows the arrow glyph text in textColor, and clicks on it reach
        // onToolbarIconClick.
        mToolbarIcon.setVisibility(View.VISIBLE);
        mToolbarIcon.setText(R.string.fa_arrow_left);
        mToolbarIcon.setTextColor(textColor);
    }

    @Override public final void showMaps(List<Labeled> mapList) {
        // ArrayAdapter shows each Labeled through its toString() in the text1 view of
        // item_dropdown_map; the open list uses the platform dropdown row.
        ArrayAdapter<Labeled> adapter =
            new ArrayAdapter<>(requireActivity(), R.layout.item_dropdown_map, android.R.id.text1, mapList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinner.setAdapter(adapter);
        // Replaces any listener from an earlier call, so only selections on the newest list are
        // handled.
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedPosition = position;
                MapsPresenter mapsPresenter = presenter;
                // The position indexes the presenter's items, not mapList, so both lists must
                // match in order and length. For example, position 2 loads
                // items.get(2).getLabel(), and that label is passed to Glide as the image source.
                Labeled selectedMap = mapsPresenter.items.get(position);
                mapsPresenter.view.loadMapImage(selectedMap.getLabel());
            }

            @Override public final void onNothingSelected(AdapterView<?> parent) { }
        });
    }

    @Override public final void showError(SpannableStringBuilder errorMessage) {
        // Only sets the text; the error frame is shown separately through setViewState(ERROR).
        mErrorMessage.setText(errorMessage);
    }

    @SuppressWarnings("ConstantConditions") @Override public final void loadMapImage(String mapImage) {
        // The progress bar is shown before the request starts, and nothing in this method hides it
        // again.
        mMapLoadingProgressBar.setVisibility(View.VISIBLE);
        if (requireActivity() == null) return;
        FragmentActivity activity = requireActivity();
        RequestBuilder<Drawable> loader = Glide.with(activity).load(mapImage);
        loader.listener(progressController);
        // A custom target lets each delivered drawable be followed by zoomAttacher.update().
        loader.into(new CustomViewTarget<PhotoView, Drawable>(mMap) {
            @Override public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // Both can be null: zoomAttacher before initViews, and mMap after the binding's
                // unbind. A late result is then dropped.
                if (mMap != null && zoomAttacher != null) {
                    mMap.setImageDrawable(resource);
                    // update() recomputes the attacher's zoom and pan for the new drawable's size.
                    zoomAttacher.update();
                }
            }

            @Override public final void onLoadFailed(Drawable placeholder) {
                // Shows whatever drawable Glide passes for the failure, which may be null and
                // blank the map.
                mMap.setImageDrawable(placeholder);
            }

            // Left empty, so the last image stays on screen when the request is cleared.
            @Override public final void onResourceCleared(Drawable placeholder) { }
        });
    }

    @Override public final void setViewState(MvpView2.ViewState viewState) {
        // Each state shows one child frame by id, and the default branch rejects any other
        // constant.
        switch (viewState) {
            case CONTENT:
                mViewAnimator.setDisplayedChildId(R.id.content_frame);
                break;
            case LOADING:
                mViewAnimator.setDisplayedChildId(R.id.loading_frame);
                break;
            case ERROR:
                mViewAnimator.setDisplayedChildId(R.id.error_frame);
                break;
            default:
                throw new IllegalArgumentException("Unexpected view state " + viewState);
        }
    }

    /**
     * Reached through ToolbarIconClickListener, which the binding attaches to the toolbar icon; it
     * calls the presenter router's onRefresh.
     */
    @OnClick(R.id.toolbar_icon) public void onToolbarIconClick() {
        presenter.router.onRefresh();
    }
}
