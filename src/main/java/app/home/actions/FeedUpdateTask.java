/*
 * Records a poll vote locally when run as an RxJava Action. It finds the feed item holding the
 * poll and builds copies of the chosen option and the poll with their response counts raised by
 * one and the chosen option id stored as the response status. It then hands the rebuilt item to
 * the home view. Nothing changes when no feed item matches.
 */
package app.home.actions;

import java.util.ArrayList;

import app.mvp.MvpView2;
import app.model.NewsFeedItem;
import app.model.NewsFeedItemValue;
import app.model.PollBase;
import app.model.Metadata;
import app.model.PostMetaValue;
import app.model.PollOptionBase;
import app.model.PollValue;

import chats.ui.ConversationFilter;

import com.calmetix.ui.home.HomeFragmentPresenter;

import com.google.common.collect.Iterables;

import matchers.MatchPredicate;

public final class FeedUpdateTask implements io.reactivex.functions.Action {
    public final PollOptionBase item;
    public final HomeFragmentPresenter presenter;
    public final int pollId;

    public FeedUpdateTask(HomeFragmentPresenter homeFragmentPresenter, int pollId, PollOptionBase pollOptionBase) {
        this.presenter = homeFragmentPresenter;
        this.pollId = pollId;
        this.item = pollOptionBase;
    }

    @Override
    public final void run() {
        HomeFragmentPresenter homeFragmentPresenter = this.presenter;
        int i = this.pollId;
        PollOptionBase pollOptionBase = this.item;
        // Guava's find with a default returns null rather than throwing when ConversationFilter
        // accepts no item, which the check below relies on.
        NewsFeedItem newsFeedItem = (NewsFeedItem) Iterables.find(homeFragmentPresenter.feedPresenter.getFeedItems(), new ConversationFilter(i, 1), null);
        if (newsFeedItem != null) {
            PollBase poll = newsFeedItem.getPoll();
            PollOptionBase.Builder builder = pollOptionBase.toBuilder();
            // For example an option with 4 responses becomes 5, while the poll total below goes
            // from, say, 10 to 11.
            builder.setPollResponsesCount(pollOptionBase.getPollResponsesCount() + 1);
            PollOptionBase build = builder.build();
            // The list is copied so the poll's own option list is left alone; if MatchPredicate
            // finds no option, indexOf gives -1 and the set call throws IndexOutOfBoundsException.
            ArrayList arrayList = new ArrayList<>(poll.getPollOptions());
            // replaces the voted option with its updated copy
            arrayList.set(Iterables.indexOf(poll.getPollOptions(), new MatchPredicate(pollOptionBase, 23)), build);
            NewsFeedItem.NewsFeedItemBuilder newsFeedItemBuilder = newsFeedItem.toBuilder();
            PollBase.Builder poll2 = poll.toBuilder();
            poll2.setPollResponsesCount(poll.getPollResponsesCount() + 1);
            // These casts assume the builders are the value builder types, whose fields are set
            // directly; any other builder type throws ClassCastException.
            PollValue.Builder pollValueBuilder = (PollValue.Builder) poll2;
            pollValueBuilder.pollOptions = arrayList;
            Metadata.Builder metaBuilder = poll.getMeta().toBuilder();
            Integer optionId = pollOptionBase.getId();
            PostMetaValue.Builder metaValueBuilder = (PostMetaValue.Builder) metaBuilder;
            metaValueBuilder.pollResponseStatus = optionId;
            pollValueBuilder.meta = metaValueBuilder.build();
            PollBase updatedPoll = pollValueBuilder.build();
            NewsFeedItemValue.NewsFeedItemValueBuilder itemValueBuilder = (NewsFeedItemValue.NewsFeedItemValueBuilder) newsFeedItemBuilder;
            itemValueBuilder.poll = updatedPoll;
            NewsFeedItem newsFeedItemValue = itemValueBuilder.build();
            MvpView2 v = homeFragmentPresenter.view;
            // A null view skips the update, so the rebuilt item is discarded.
            if (v != null) {
                ((HomeView) v).replaceItem(newsFeedItemValue, homeFragmentPresenter.reviewPromptPolicy.shouldShowLikedItemsPrompt());
            }
        }
    }
}
