/*
 * Holds a presenter; MvpHelper injects it, then injects the view.
 */
package app.mvp;

public interface Component<V extends MvpView2,
    P extends Presenter> {

  P getPresenter();

  void injectPresenter(P presenter);

  void injectView(V view);
}
