/*
 * Presenter for the non-owner comment sheet. It closes the sheet when an admin attaches and routes
 * confirmation dialog clicks, by dialog tag, to a callbacks view. bindActivity must run before
 * onPositiveClick, because that is where callbacks is set.
 */
package app.comment.nonowner;

import com.calmetix.ui.dialog.commentnonownerbottomsheet.CommentNonOwnerBottomSheetDialogFragment;
import com.calmetix.ui.dialog.simplemessage.SimpleMessageDialog;

import app.features.ConferenceSettings;
import app.mvp.MvpView;
import app.mvp.Presenter;

public final class CommentNonOwnerPresenter extends Presenter<CommentNonOwnerScreen> implements SimpleMessageDialog.Listener {

    public CommentNonOwnerPresenter(ConferenceSettings repository) {
        this.repository = repository;
    }

    public final ConferenceSettings repository;

    public Callbacks callbacks;
    @Override
    public final void onViewAttached() {
        // Admins never see this sheet: it is dismissed as soon as the view attaches.
        if (repository.isAdmin()) {
            view.dismissDialog();
        }
    }
    @Override
    public final void onNegativeClick() {

    }
    @Override
    public final Class<? extends MvpView> getViewClass() {
        return Callbacks.class;
    }
    @Override
    public final void bindActivity(MvpView view) {
        // A view that does not implement Callbacks fails here with ClassCastException.
        callbacks = (Callbacks) view;
    }

    @Override
    public final void onPositiveClick(String tag) {
        // Each known tag calls back first and then dismisses the view. A tag matching neither
        // constant is ignored and dismisses nothing.
        if (CommentNonOwnerBottomSheetDialogFragment.FLAG_DIALOG_TAG.equals(tag)) {
            callbacks.onConfirmClicked();
            view.dismiss();
        } else if (CommentNonOwnerBottomSheetDialogFragment.DELETE_DIALOG_TAG.equals(tag)) {
            callbacks.onCancelClicked();
            view.dismiss();
        }
    }
    public interface Callbacks extends MvpView {
        void onConfirmClicked();
        void onCancelClicked();
    }

    /**
     * Callbacks under the name the single post screen implements it by.
     */
    public interface View2 extends Callbacks {
    }
}
