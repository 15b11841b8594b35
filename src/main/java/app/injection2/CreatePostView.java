/*
 * Defines what the create-post screen must offer its CreatePostPresenter: progress and refresh
 * states, item lists, permission requests, submit enabling and post submission. The two default
 * methods route through showToast and showResult, so implementers get them without writing more
 * code.
 */
package app.injection2;

import com.calmetix.ui.createpost.CreatePostAdapterItem;
import com.calmetix.ui.createpost.CreatePostPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.mvp.MvpView2;

public interface CreatePostView extends MvpView2<CreatePostPresenter, Object> {
    public void setProgressVisible(boolean loadingIndicatorVisible);

    public void requestPermissions(String requester, String[] permissions, int requestCode);

    public void showEmptyState();

    public void showResult(Object result);

    public void hideKeyboard();

    public void dismiss();

    public void setSubmitEnabled(boolean isValid);

    public void showItems(List<CreatePostAdapterItem> items);

    public void setRefreshing(boolean swipeRefresh);

    public void submitPost(String postText, ArrayList<File> files, boolean pollEnabled, int duration, int pollType);

    public void showPostCount(int postCount);

    /**
     * Shows a short message to the user.
     */
    default void showMessage(String message) {
        showToast(message);
    }

    /**
     * A poll option row was added; the event goes to the view like the other input events.
     */
    default void addPollOption(com.calmetix.ui.createpost.CreatePostAdapterItem.PollOptionAddedEvent event) {
        // showResult must therefore handle a PollOptionAddedEvent as well as ordinary result
        // objects.
        showResult(event);
    }
}
