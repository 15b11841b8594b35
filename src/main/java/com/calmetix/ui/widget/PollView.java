/*
 * A relative layout that inflates the poll layout into itself, binds its options container and
 * add-choice icon through ButterKnife, and keeps a listener, a choice count starting at 2 and a
 * set of subscriptions that is disposed on detach.
 */
package com.calmetix.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;

import io.reactivex.disposables.CompositeDisposable;

@SuppressLint({"RxLifecycle"})
public class PollView extends RelativeLayout {

    public interface PollActionListener {
    }

    public PollActionListener actionListener;
    public int choiceCount = 2;
    public final CompositeDisposable disposables = new CompositeDisposable();

    @BindView(R.id.add_poll_choice)
    public IconTextView mAddPollChoice;

    @BindView(R.id.poll_options)
    public LinearLayout mPollOptions;

    public PollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(getContext(), R.layout.poll, this);
        ButterKnife.bind(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Once disposed, the container also disposes anything added to it later, so subscriptions
        // added after detach never run.
        this.disposables.dispose();
        super.onDetachedFromWindow();
    }

    public void setOnActionListener(PollActionListener listener) {
        this.actionListener = listener;
    }
}
