package events;

import android.content.Intent;

import base.BasePresenter;
import base.BaseView;

/**
 * Named by app.callbacks.ErrorHandler (kind 17): the presenter of the screen that opens a picked
 * conference. A private conference first asks for its access code; otherwise navigator opens the
 * conference's route from routes.
 */
public class EventPresenter extends BasePresenter<EventView> {
    public final Navigator navigator;
    public final Routes routes;

    public EventPresenter(Navigator navigator, Routes routes) {
        this.navigator = navigator;
        this.routes = routes;
    }

    /**
     * Starts a route from the given view's screen.
     */
    public interface Navigator {
        void open(BaseView from, Intent route);
    }

    /**
     * Builds the intents of the screens this presenter opens.
     */
    public interface Routes {
        /**
         * The conference's main screen; fromDeepLink tells whether a link opened it.
         */
        Intent conference(boolean fromDeepLink);
    }
}
