package base;

/**
 * Named by app.callbacks.ErrorHandler (comment and report cases): a presenter holding its view
 * while one is attached; view is null between detach and the next attach.
 */
public class BasePresenter<V extends BaseView> {
    public V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }
}
