package app.mvp;

/**
 * Root of the view side of the MVP contract. Screens' view interfaces extend it, and so do the
 * small interfaces a parent presenter implements for its child presenters; Presenter.getViewClass
 * names one of those, and the child receives the parent presenter through bindActivity.
 * MvpView2 extends it with what the MVP helpers need from an Activity or Fragment.
 *
 * P and C name the presenter and component, unbounded here; MvpView2 bounds them.
 */
public interface MvpView<P, C> {

  /**
   * Represents the different display states of the view
   */
  enum ViewState {
    /**
     * Display states only; nothing in these files switches on them.
     */
    CONTENT, LOADING, ERROR, EMPTY, RENDER, INTERNET
  }
}
