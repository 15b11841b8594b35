package app.runnables;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calmetix.ui.home.HomeFragment;

/**
 * Posted to the feed list by HomeFragment.showHeaderView (kind 4): the row holding the anchor
 * view (a bookmark button) is refreshed with an ActivityAndView payload, and the row then shows
 * the bookmarks showcase on that button. Nothing happens when the anchor is no longer in the list.
 */
public final class FragmentViewRunnable implements Runnable {
    public final HomeFragment fragment;
    public final View anchorView;
    public final int kind;

    public FragmentViewRunnable(HomeFragment fragment, View anchorView, int kind) {
        this.fragment = fragment;
        this.anchorView = anchorView;
        this.kind = kind;
    }

    @Override
    public final void run() {
        RecyclerView feed = this.fragment.mFeed;
        View row = feed.findContainingItemView(this.anchorView);
        int position = row == null ? RecyclerView.NO_POSITION : feed.getChildAdapterPosition(row);
        if (position != RecyclerView.NO_POSITION && feed.getAdapter() != null) {
            feed.getAdapter().notifyItemChanged(position, new HomeFragment.ActivityAndView(this.fragment.requireActivity(), this.anchorView));
        }
    }
}
