package owneractions;

import app.mvp.MvpView2;
import owneractions.PostOwnerActionsPresenter;

/**
 * The post owner's actions sheet (PostOwnerActionsBottomSheetDialogFragment): Edit, hidden for
 * polls, and Delete after a confirmation dialog.
 */
public interface PostOwnerActionsView extends MvpView2<PostOwnerActionsPresenter, Object> {
    void showConfirmDialog();

    void dismissSheet();

    void setEditVisible(boolean visible);
}
