/*
 * Shows a paged list of conferences in a RecyclerView. A footer adapter wraps the conference
 * adapter so that a loading or error footer row follows the items. A view animator switches among
 * the content, loading and error frames. A scroll listener, given this fragment and the footer
 * adapter, is attached when the view is inflated and removed in onDestroy. The presenter drives it
 * all through the view methods here: adding or replacing items, updating one event, scrolling,
 * toggling the footer and setting the header text.
 */
package com.calmetix.ui.conferencespage;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calmetix.R;
import com.calmetix.ui.base.BaseFragment;
import com.calmetix.ui.util.ProgressWithErrorItem;
import com.calmetix.ui.widget.BetterViewAnimator;

import modules.ViewModule;

import app.conferences.ConferencesPageView;
import conferencelist.ConferencesScrollListener;

import app.di.factory.AppComponent;

import app.model.Event;

import app.mvp.Component;
import app.mvp.MvpView2;

import com.mikepenz.fastadapter.adapters.FooterAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ConferencesPageFragment extends BaseFragment<ConferencesPagePresenter, Object>
        implements ConferencesPageView {

    @BindView(R.id.conferences_view_animator) public BetterViewAnimator mViewAnimator;
    @BindView(R.id.conferences) public RecyclerView mConferences;
    @BindView(R.id.error_message) public TextView mError;

    public FooterAdapter<ProgressWithErrorItem> progressAdapter;
    /**
     * The conference adapter is created with the fragment, so it already exists when
     * onViewInflated wraps it.
     */
    public final FastItemAdapter<ConferenceItem> conferenceAdapter = new FastItemAdapter<>();
    public ProgressWithErrorItem progressItem;
    public ConferencesScrollListener scrollListener;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_conferences_page;
    }

    @Override
    public final Component createComponent(AppComponent appComponent) {
        ConferencesPageComponent.Builder builder = new ConferencesPageComponent.Builder();
        Objects.requireNonNull(appComponent);
        builder.appComponent = appComponent;
        builder.viewModule = new ViewModule();
        return new ConferencesPageComponent(builder);
    }

    @Override
    public final void onViewInflated(Bundle savedInstanceState) {
        progressAdapter = new FooterAdapter<>();
        mConferences.setLayoutManager(
                new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        // The footer adapter is set on the list, and the conference items are reached through it,
        // so footer rows always come after them.
        progressAdapter.wrap(conferenceAdapter);
        mConferences.setAdapter(progressAdapter);

        scrollListener = new ConferencesScrollListener(this, progressAdapter);
        mConferences.addOnScrollListener(scrollListener);
    }

    @Override
    public final void onDestroy() {
        mConferences.removeOnScrollListener(scrollListener);
        super.onDestroy();
    }

    /**
     * Pairs each event with the background at the same index and uses the presenter as the click
     * listener. For example, three events with three backgrounds give three items. A backgrounds
     * list shorter than the events list throws IndexOutOfBoundsException.
     */
    public final List<ConferenceItem> buildItems(List<Event> conferences, List<Integer> backgrounds) {
        List<ConferenceItem> items = new ArrayList<>(conferences.size());
        for (int i = 0; i < conferences.size(); i++) {
            Event conference = conferences.get(i);
            items.add(new ConferenceItem(requireActivity(), conference, backgrounds.get(i), presenter));
        }

        return items;
    }

    @Override
    public final void showConferences(List<Event> conferences, List<Integer> backgrounds) {
        // Appends to the current items, whereas showSearchResults replaces them all.
        conferenceAdapter.add(buildItems(conferences, backgrounds));
    }

    @Override
    public final void showSearchResults(List<Event> conferences, List<Integer> backgrounds) {
        conferenceAdapter.set(buildItems(conferences, backgrounds));
    }

    @Override
    public final void showCount(int position) {
        mConferences.scrollToPosition(position);
    }

    @Override
    public final void updateConference(int index, Event conference) {
        // Only the item's event reference changes here. This method does not notify the adapter,
        // so the row shows the new event when it is next bound.
        conferenceAdapter.getAdapterItem(index).conference = conference;
    }

    @Override
    public final void setLoading(boolean loading) {
        if (loading) {
            // If the footer slot already holds the current progress item, the item is switched
            // back to loading and set again in place. Otherwise a new item is made and added.
            if (progressAdapter.getAdapterItemCount() > 0 && progressAdapter.getAdapterItem(0).equals(progressItem)) {
                progressItem.loading = true;
                progressAdapter.set(0, progressItem);
            } else {
                // progressItem is assigned at once, but the add is posted to the list's message
                // queue, so the footer row appears on a later turn of the UI loop.
                progressItem = new ProgressWithErrorItem(presenter);
                mConferences.post(
                        () -> progressAdapter.add(progressItem));
            }
        } else {
            // Stopping the load removes every footer row, including any error footer.
            progressAdapter.clear();
        }
    }

    /**
     * Reuses the current progress item and writes it to slot 0. A call made before
     * setLoading(true) has created that item throws NullPointerException.
     */
    @Override
    public final void showFooter(SpannableStringBuilder footer) {
        progressItem.loading = false;
        progressItem.errorText = footer;
        progressAdapter.set(0, progressItem);
    }

    @Override
    public final void showHeader(SpannableStringBuilder header) {
        mError.setText(header);
    }

    @Override
    public final void setViewState(MvpView2.ViewState viewState) {
        // Each state maps to one child id of the animator. Any other enum value throws
        // IllegalArgumentException.
        switch (viewState) {
            case CONTENT:
                mViewAnimator.setDisplayedChildId(R.id.conferences);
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

    /** "Have an access code?": a show that isn't listed is joined with its code. */
    @OnClick(R.id.enter_access_code)
    public void onEnterAccessCodeClick() {
        presenter.navigator.openAccessCode(this);
    }
}
