package com.calmetix.ui.util;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calmetix.R;

import app.ui.listeners.ActionClickListener;

import java.util.List;

/**
 * Footer row of a paged list: a spinner while the next page loads, or the error message with a
 * retry button once loading failed. Screens flip loading and errorText on the same instance and
 * set it into their footer adapter again to redraw it.
 */
public final class ProgressWithErrorItem extends com.mikepenz.fastadapter.items.AbstractItem {

    public final ProgressRetryListener listener;
    /**
     * A new row starts in the loading state.
     */
    public boolean loading = true;
    /**
     * Shown while not loading; may hold links, so the text view lets them be tapped.
     */
    public CharSequence errorText;

    public ProgressWithErrorItem(ProgressRetryListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, List payloads) {
        ViewHolder holder = (ViewHolder) viewHolder;
        super.bindView(holder, payloads);

        holder.mProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        holder.mErrorText.setVisibility(loading ? View.GONE : View.VISIBLE);
        holder.mRetry.setVisibility(loading ? View.GONE : View.VISIBLE);
        holder.mErrorText.setText(loading ? null : errorText);
        holder.mErrorText.setMovementMethod(LinkMovementMethod.getInstance());
        // Kind 6 calls listener.onRetry().
        holder.mRetry.setOnClickListener(new ActionClickListener(this, 6));
    }

    @Override
    public void unbindView(RecyclerView.ViewHolder viewHolder) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.mErrorText.setText(null);
        holder.mRetry.setOnClickListener(null);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_progress_with_error;
    }

    @Override
    public int getType() {
        return R.id.progress_with_error_item_type;
    }

    @Override
    public com.mikepenz.fastadapter.utils.ViewHolderFactory<? extends ViewHolder> getFactory() {
        return VIEW_HOLDER_FACTORY;
    }

    public static final ViewHolderFactory VIEW_HOLDER_FACTORY = new ViewHolderFactory();

    /**
     * Implemented by the presenters of paged lists: loads the failed page again.
     */
    public interface ProgressRetryListener {
        void onRetry();
    }

    public static final class ViewHolderFactory implements com.mikepenz.fastadapter.utils.ViewHolderFactory {
        @Override
        public ViewHolder create(View v) {
            return new ViewHolder(v);
        }
    }

    /**
     * Views are bound by ButterKnife. Each id must exist in item_progress_with_error.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progress) public ProgressBar mProgress;
        @BindView(R.id.error_text) public TextView mErrorText;
        @BindView(R.id.retry_button) public Button mRetry;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
