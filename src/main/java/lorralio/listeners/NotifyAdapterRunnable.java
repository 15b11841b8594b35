/*
 * Tells the fragment's RecyclerView adapter that all of its data changed, so every visible row is
 * rebound.
 */
package lorralio.listeners;

import androidx.recyclerview.widget.RecyclerView;

import app.support2.AppUtils;

import com.calraro.lorralio.LorraLioFragment;

public final class NotifyAdapterRunnable implements Runnable {
    public final LorraLioFragment fragment;

    @Override
    public final void run() {
        LorraLioFragment fragment = this.fragment;
        AppUtils.checkNotNullNullable(fragment, "this$0");
        RecyclerView.Adapter adapter = fragment.adapter;
        // If AppUtils.throwUninitialized returns, throw null raises NullPointerException, so
        // notifyDataSetChanged is never called on a null adapter.
        if (adapter == null) {
            AppUtils.throwUninitialized("adapter");
            throw null;
        }
        adapter.notifyDataSetChanged();
    }

    public NotifyAdapterRunnable(LorraLioFragment lorraLioFragment) {
        this.fragment = lorraLioFragment;
    }
}
