package app.home.actions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;

import java.util.List;

import app.mvp.MvpView2;
import app.model.NewsFeedItem;

import com.calmetix.ui.home.HomeFragmentPresenter;

/**
 * View contract for the home feed; implementations are driven by HomeFragmentPresenter.
 */
public interface HomeView extends MvpView2<HomeFragmentPresenter, Object> {
    void appendItems(List<NewsFeedItem> list, boolean z, boolean z2);

    void clearItems();

    void hideLoading();

    void hideProgress();

    /**
     * Renders a whole ViewState; the finer setters below update single parts of the screen.
     */
    void render(ViewState viewState);

    /**
     * Swaps one item in place, unlike updateItem, and the flag comes from the review prompt policy
     * in FeedUpdateTask.
     */
    void replaceItem(NewsFeedItem newsFeedItem, boolean z);

    void scrollToTop();

    void setBackground(Drawable drawable);

    void setBodyText(SpannableStringBuilder spannableStringBuilder);

    void setBusy(boolean z);

    void removeFeedItem(int id);

    void setIcon(Drawable drawable);

    void setPullEnabled(boolean z);

    void setScrollToTopVisible(boolean z);

    void setSwipeEnabled(boolean z);

    void setTabIndex(int i);

    void setTitleText(SpannableStringBuilder spannableStringBuilder);

    void showBadgeCount(int i);

    void showDialog(String str, String str2, String str3);

    void showEmptyState(boolean z);

    void showError(String str);

    void showHeaderView(View view);

    /**
     * showItems replaces the list while appendItems adds a page to it.
     */
    void showItems(List<NewsFeedItem> list, boolean z, boolean z2);

    void showNoItems();

    void showRefreshing(boolean z);

    void showToast3(String str);

    void updateCommentCount(NewsFeedItem newsFeedItem, int i);

    void updateItem(NewsFeedItem newsFeedItem, boolean z);

    void updateLikeCount(NewsFeedItem newsFeedItem, int i);

    // Members under the names the fragment and HomeFragmentPresenter use.

    Context getContext();

    /**
     * Asks the user to rate the app (the review prompt).
     */
    void showRateAppDialog();

    /**
     * Flips the contest banner's live dot between shown and hidden.
     */
    void toggleLiveDot();

    void setEmptyStateMessage(String message);

    /**
     * The first page: replaces the list and restores the saved scroll position.
     */
    void displayItems(List<NewsFeedItem> list, boolean featured, boolean bookmarkable);

    void setEmptyIcon(Drawable icon);

    void setEmptyTitle(String title);

    void setEmptyAction(String action);

    void setEmptyActionVisible(boolean visible);

    /**
     * Shows or hides the contest (choice award) banner above the news feed.
     */
    void showBanner(boolean show);

    void setBannerIcon(Drawable icon);

    void setBannerText(int textRes);

    /**
     * A timer tick: the listed rows are bound again so what they show is current.
     */
    void updateTime();
}
