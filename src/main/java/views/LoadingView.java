package views;

/**
 * A feed view that shows its own loading state and a full-screen error message; the choice award
 * screen drives its embedded feed through it.
 */
public interface LoadingView {

    void showProgress(boolean show);

    void showErrorMessage(CharSequence message);
}
