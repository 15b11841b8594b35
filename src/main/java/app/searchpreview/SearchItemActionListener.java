/*
 * Click handler for a search row that uses the index fixed at construction to route the click to
 * the row's presenter. Index 0 shows the row's conference details, and any other value opens its
 * scheduled event.
 */
package app.searchpreview;

import android.view.View;

import com.calmetix.ui.searchpreview.SearchItem;
import com.calmetix.ui.searchpreview.SearchPreviewPresenter;

public final class SearchItemActionListener implements View.OnClickListener {
    public final int index;
    public final SearchItem item;

    public SearchItemActionListener(SearchItem item, int index) {
        this.index = index;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // In both branches item.listener must be a SearchPreviewPresenter, or the cast throws.
        switch (index) {
            case 0: {
                SearchPreviewPresenter presenter = (SearchPreviewPresenter) item.listener;
                presenter.onShowConferenceDetails(item.conference);
                break;
            }
            default:
                ((SearchPreviewPresenter) item.listener).onOpenScheduledEvent(item.event);
                break;
        }
    }
}
