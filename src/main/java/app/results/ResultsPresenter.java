package app.results;

import androidx.core.util.Pair;

import app.mvp.Presenter;

/**
 * Named by app.mapping.CallbackDispatcher (kind 16): keeps the last loaded page (its rows and its
 * window) so it can be shown again.
 */
public final class ResultsPresenter extends Presenter<ResultsView> {
    public Pair result;
}
