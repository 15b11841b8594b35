/*
 * One row of a poll: it shows an option and turns a tap into a vote or an un-vote through
 * OnActionListener. PollFeedView fills its bound views, data fields and listener, and drives two
 * weight animations. Those animations grow the yes background and shrink the no background inside
 * a horizontal LinearLayout, so the split shows the option's share of votes.
 */
package com.calmetix.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.calmetix.R;

import app.model.NewsFeedItem;
import app.model.PollOptionBase;

public class PollFeedOptionView extends RelativeLayout implements View.OnClickListener {

    @BindView(R.id.poll_option_background_wrapper) public LinearLayout mPollOptionBackgroundWrapper;
    @BindView(R.id.poll_option_background_yes) public View mPollOptionBackgroundYes;
    @BindView(R.id.poll_option_background_no) public View mPollOptionBackgroundNo;
    @BindView(R.id.poll_option_unanswered) public TextView mPollOptionUnanswered;
    @BindView(R.id.poll_option_answered) public TextView mPollOptionAnswered;
    @BindView(R.id.poll_option_percentage) public TextView mPollPercentage;
    @BindView(R.id.poll_option_check) public ImageView mPollOptionCheck;

    @BindDimen(R.dimen.spacing_small) public int mSpacingSmall;
    @BindInt(R.integer.poll_animation_duration) public int mPollAnimationDuration;

    public PollOptionBase option;
    public NewsFeedItem poll;
    public int pollId;
    public OnActionListener actionListener;
    /**
     * Shared by every row. A factor of 5 makes the animation decelerate sharply near the end.
     */
    public static final DecelerateInterpolator INTERPOLATOR = new DecelerateInterpolator(5f);
    public boolean isAnswered;

    public PollFeedOptionView(Context context) {
        super(context);
        // Inflates the row layout into this view before binding, because ButterKnife looks the
        // views up among this view's children. The bottom padding uses the bound spacing value.
        inflate(getContext(), R.layout.poll_feed_option, this);
        ButterKnife.bind(this);

        setPaddingRelative(0, 0, 0, mSpacingSmall);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Answered polls remove the vote and unanswered ones submit this option. actionListener
        // must be set first, or the click throws a NullPointerException.
        if (isAnswered) {
            actionListener.removeVote(pollId);
        } else {
            actionListener.submitVote(poll, pollId, option);
        }
    }

    public void setIsPollAnswered(boolean answered) {
        this.isAnswered = answered;
    }

    public void setOnActionListener(OnActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Inner class, so it can reach this row's yes background view. It animates the layout weight
     * from 0 to toWeight.
     */
    public class YesBackgroundAnimation extends Animation {
        public final float toWeight;

        public YesBackgroundAnimation(float weight) {
            toWeight = weight;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            final LinearLayout.LayoutParams params =
                    (LinearLayout.LayoutParams) mPollOptionBackgroundYes.getLayoutParams();

            // Scales linearly with time. A toWeight of 0.3 at interpolatedTime 0.5 gives a weight
            // of 0.15.
            params.weight = toWeight * interpolatedTime;

            mPollOptionBackgroundYes.setLayoutParams(params);
        }

        @Override
        public boolean willChangeBounds() {
            // Returning true tells the framework that layout bounds change during the animation.
            return true;
        }
    }

    public class NoBackgroundAnimation extends Animation {
        public final float fromWeight;

        public NoBackgroundAnimation(float weight) {
            // Stores how much the no background must shrink from a full weight of 1.
            fromWeight = 1 - weight;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            final LinearLayout.LayoutParams params =
                    (LinearLayout.LayoutParams) mPollOptionBackgroundNo.getLayoutParams();

            // The weight goes from 1 down to 1 - fromWeight. For a target of 0.7, fromWeight is
            // 0.3, so the weight ends at 0.7.
            params.weight = 1 - (fromWeight * interpolatedTime);

            mPollOptionBackgroundNo.setLayoutParams(params);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }

    public interface OnActionListener {

        /**
         * Called with the feed item, the poll ID and the tapped option.
         */
        void submitVote(NewsFeedItem poll, int pollId, PollOptionBase pollOption);

        /**
         * PollFeedOptionView passes the poll ID here.
         */
        void removeVote(int voteId);
    }
}
