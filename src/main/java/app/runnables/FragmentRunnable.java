package app.runnables;

import com.calmetix.ui.home.HomeFragment;

/**
 * Posted to the feed list by HomeFragment.setBusy when the progress row is already at the top
 * (kind 3): the row is bound again so it shows its loading state instead of the last error.
 */
public final class FragmentRunnable implements Runnable {
    public final HomeFragment fragment;
    public final int kind;

    public FragmentRunnable(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.fragment.progressAdapter.set(0, this.fragment.progressItem);
    }
}
