package app.results;

import java.util.List;

import app.mvp.MvpView2;

/**
 * Named by app.mapping.CallbackDispatcher (kind 16): shows the loaded result rows.
 */
public interface ResultsView extends MvpView2<ResultsPresenter, Object> {
    void showResults(List results);
}
