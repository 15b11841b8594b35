package app.map;

import app.mvp.Presenter;

/**
 * Named by app.mapping.CallbackDispatcher (kind 21): the map presenter whose load completion puts
 * its view into the content state.
 */
public final class MapPresenter extends Presenter<MapView> {
}
