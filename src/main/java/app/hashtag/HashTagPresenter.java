/*
 * Presenter for a hashtag screen that pushes its tag, and the tag with its refresh flag, to the
 * view as soon as one attaches. Stopping and item selection do nothing, and it always reports
 * itself as not empty.
 */
package app.hashtag;

import app.mvp.Presenter;
import com.calmetix.ui.home.HomeFragment;
import com.calmetix.ui.home.HomeFragmentPresenter;

public final class HashTagPresenter extends Presenter<HashTagView> implements HomeFragmentPresenter.OnItemSelectedListener {
    public String tag;
    public boolean refreshRequested;

    @Override
    public final void onViewAttached() {
        view.showTag(tag);
        view.showTagWithFlag(tag, refreshRequested);
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final void onItemSelected(int position, HomeFragment.FeedType type) {

    }
}
