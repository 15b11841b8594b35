package app.submitquilt;

import app.analytics.AnalyticsEvents;
import app.data.CollectionsRepository;
import app.features.AnalyticsTracker;
import app.mvp.Presenter;
import app.mvp.MvpView.ViewState;

import com.calmetix.ui.dialog.simplemessage.SimpleMessageDialog;
import com.calmetix.ui.submitquilt.SubmitQuiltActivity;
import com.calmetix.ui.util.ActivityNavigator;

import errors.Tracker;

import io.reactivex.disposables.Disposable;

import java.io.File;

/**
 * Holds the quilt submission form's state (the chosen photo and the running upload) and answers
 * its dialogs: confirming the leave dialog or the success dialog closes the form.
 */
public final class SubmitQuiltPresenter extends Presenter<SubmitQuiltView> implements SimpleMessageDialog.Listener {

    public final ActivityNavigator navigator;
    public final CollectionsRepository collectionsRepository;
    public final Tracker tracker;
    public final AnalyticsTracker analytics;

    /**
     * The photo picked in the gallery; null until one is chosen or after it is cleared.
     */
    public File selectedPhoto;
    /**
     * The running upload, if any; disposed when the view detaches.
     */
    public Disposable submitSubscription;

    public SubmitQuiltPresenter(ActivityNavigator navigator, CollectionsRepository collectionsRepository,
            Tracker tracker, AnalyticsTracker analytics) {
        this.navigator = navigator;
        this.collectionsRepository = collectionsRepository;
        this.tracker = tracker;
        this.analytics = analytics;
    }

    @Override
    public final AnalyticsEvents getRequest() {
        return AnalyticsEvents.QUILT_SUBMISSION_FORM;
    }

    @Override
    public final void onViewDetached() {
        if (submitSubscription != null) {
            submitSubscription.dispose();
        }
    }

    @Override
    public final void onPositiveClick(String tag) {
        // Leaving confirmed, or the submission acknowledged: either way the form closes.
        if (SubmitQuiltActivity.confirmLeaveDialogTag.equals(tag)
                || SubmitQuiltActivity.submitSuccessDialogTag.equals(tag)) {
            view.dismiss();
        }
    }

    /**
     * Cancelling the leave dialog keeps the user on the form; the dialog closes by itself.
     */
    @Override
    public final void onNegativeClick() {
        view.showState(ViewState.CONTENT);
    }
}
