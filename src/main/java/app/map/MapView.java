package app.map;

import app.mvp.MvpView2;

/**
 * The map screen as MapPresenter drives it (see app.mapping.CallbackDispatcher kind 21).
 */
public interface MapView extends MvpView2<MapPresenter, Object> {
    void setState(MvpView2.ViewState state);
}
