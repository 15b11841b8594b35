/*
 * Vertical poll card that rebuilds one PollFeedOptionView per poll option every time
 * setPollOptions runs. For each row it decides whether the user has answered the poll. Answered
 * polls get result text, an integer percentage, animated yes and no background weights and a
 * fading check on the voted option. Unanswered polls show only the option text. Each row also gets
 * the card's listener, the option, the feed item and the poll ID.
 */
package com.calmetix.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.calmetix.R;

import app.model.NewsFeedItem;
import app.model.PollBase;
import app.model.PollOptionBase;

public class PollFeedView extends LinearLayout {

    @BindView(R.id.poll_options) public LinearLayout mPollOptionsContainer;
    @BindDimen(R.dimen.spacing_small) public int mSpacingSmall;

    public PollFeedOptionView.OnActionListener actionListener;

    public PollFeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        inflate(getContext(), R.layout.poll_feed, this);
        ButterKnife.bind(this);
    }

    public void setPollOptions(NewsFeedItem poll) {
        // Clearing the container first means repeated calls replace rows rather than append to
        // them.
        mPollOptionsContainer.removeAllViews();

        // Requires non-null getPoll(), getPollOptions() and getUserResponse(), since none of them
        // is checked.
        final PollBase pollData = poll.getPoll();
        for (PollOptionBase pollOption : pollData.getPollOptions()) {
            final PollFeedOptionView optionView = new PollFeedOptionView(getContext());

            // The poll counts as answered when the user response has any option ID, so every row
            // of one poll gets the same value.
            final boolean isPollAnswered = pollData.getUserResponse().getPollOptionId() != null;
            optionView.setIsPollAnswered(isPollAnswered);

            final int pollId = pollData.getPollId();
            final int totalVotes = pollData.getPollResponsesCount();
            final boolean isVoted =
                    pollData.getUserResponse().getPollOptionId() != null
                            && pollData.getUserResponse().getPollOptionId().intValue() == pollOption.getId();

            if (isPollAnswered) {
                optionView.mPollOptionBackgroundWrapper.setVisibility(View.VISIBLE);
                optionView.mPollOptionAnswered.setVisibility(VISIBLE);
                optionView.mPollPercentage.setVisibility(VISIBLE);
                optionView.mPollOptionUnanswered.setVisibility(View.INVISIBLE);

                optionView.mPollOptionAnswered.setText(pollOption.getText());
                optionView.mPollPercentage.setText(optionView.getContext().getString(
                        R.string.number_percentage,
                        totalVotes == 0 ? 0 : (pollOption.getPollResponsesCount() * 100) / totalVotes
                ));

                // Both weights are 0 when there are no votes. For 1 of 3 votes, yes is about 0.333
                // and no is about 0.667, so together they fill the row.
                final float yesWeight =
                        totalVotes == 0 ? 0 : pollOption.getPollResponsesCount() / (float)totalVotes;
                final float noWeight = totalVotes == 0 ? 0
                        : (totalVotes - pollOption.getPollResponsesCount()) / (float)totalVotes;

                final Animation animationNo = optionView.new NoBackgroundAnimation(noWeight);
                animationNo.setDuration(optionView.mPollAnimationDuration);
                animationNo.setInterpolator(PollFeedOptionView.INTERPOLATOR);
                optionView.mPollOptionBackgroundNo.startAnimation(animationNo);

                final Animation animationYes = optionView.new YesBackgroundAnimation(yesWeight);
                animationYes.setDuration(optionView.mPollAnimationDuration);
                animationYes.setInterpolator(PollFeedOptionView.INTERPOLATOR);
                optionView.mPollOptionBackgroundYes.startAnimation(animationYes);

                // Only the option matching the user's response shows the check, fading in from
                // transparent over the poll animation duration.
                if (isVoted) {
                    optionView.mPollOptionCheck.setVisibility(VISIBLE);
                    optionView.mPollOptionCheck.setAlpha(0f);
                    optionView.mPollOptionCheck.animate()
                            .alpha(1f)
                            .setDuration(optionView.mPollAnimationDuration)
                            .start();
                } else {
                    optionView.mPollOptionCheck.setVisibility(View.GONE);
                }
            } else {
                optionView.mPollOptionBackgroundWrapper.setVisibility(View.INVISIBLE);
                optionView.mPollOptionAnswered.setVisibility(View.INVISIBLE);
                optionView.mPollPercentage.setVisibility(View.INVISIBLE);
                optionView.mPollOptionUnanswered.setVisibility(VISIBLE);

                optionView.mPollOptionUnanswered.setText(pollOption.getText());
            }

            // The listener is copied at build time. setOnActionListener must therefore be called
            // before setPollOptions for the new rows to receive it.
            optionView.setOnActionListener(actionListener);
            optionView.option = pollOption;
            optionView.poll = poll;
            optionView.pollId = pollId;

            mPollOptionsContainer.addView(optionView);
        }
    }

    public void setOnActionListener(PollFeedOptionView.OnActionListener actionListener) {
        this.actionListener = actionListener;
    }
}
