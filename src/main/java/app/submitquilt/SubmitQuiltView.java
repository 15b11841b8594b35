package app.submitquilt;

import android.text.SpannableStringBuilder;

import app.mvp.MvpView2;

import java.io.File;

/**
 * The quilt submission form: field errors, the chosen photo, the form/progress state and the
 * dialogs around leaving and submitting.
 */
public interface SubmitQuiltView extends MvpView2<SubmitQuiltPresenter, Object> {

    void setAddPhotoVisible(boolean visible);

    void setClearIconVisible(boolean visible);

    /**
     * A null error clears the field's error.
     */
    void setTitleError(String error);

    void setDescriptionError(String error);

    void setYearError(String error);

    void setPhotoError(boolean visible);

    /**
     * CONTENT shows the form, LOADING the progress.
     */
    void showState(ViewState state);

    /**
     * A null photo clears the preview.
     */
    void showPhoto(File photo);

    void showConfirmLeaveDialog();

    void dismiss();

    void showSubmitSuccessDialog();

    void showMessageDialog(SpannableStringBuilder message);
}
