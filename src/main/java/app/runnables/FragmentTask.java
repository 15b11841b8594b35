package app.runnables;

import com.calmetix.ui.home.HomeFragment;

/**
 * Posted to the feed list by HomeFragment.setBusy for a new progress row (kind 3): any old row is
 * dropped and the new one is shown below the feed. Posting keeps the change out of the scroll
 * callback that asked for the next page.
 */
public final class FragmentTask implements Runnable {
    public final HomeFragment fragment;
    public final int kind;

    public FragmentTask(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.fragment.progressAdapter.clear();
        this.fragment.progressAdapter.add(this.fragment.progressItem);
    }
}
