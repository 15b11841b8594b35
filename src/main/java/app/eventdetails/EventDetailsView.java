package app.eventdetails;

import app.mvp.MvpView2;

/**
 * Named by app.mapping.CallbackDispatcher (kind 14): the event details screen's state.
 */
public interface EventDetailsView extends MvpView2<EventDetailsPresenter, Object> {
    void setState(MvpView2.ViewState state);
}
