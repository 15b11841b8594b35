package app.eventdetails;

import app.mvp.Presenter;

/**
 * Named by app.mapping.CallbackDispatcher (kind 14): the event details presenter whose load
 * completion puts an attached view into the content state.
 */
public final class EventDetailsPresenter extends Presenter<EventDetailsView> {
}
