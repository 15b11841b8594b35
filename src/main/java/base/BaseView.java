package base;

/**
 * Named by app.callbacks.ErrorHandler (agenda, report and event cases, and the sign-up case's
 * BaseView.State): the view of a base.BasePresenter screen.
 */
public interface BaseView {

    /**
     * The screen states a view can show; the names match app.mvp.MvpView.ViewState's.
     */
    enum State {
        CONTENT, LOADING, ERROR, EMPTY
    }
}
