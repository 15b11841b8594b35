/*
 * Play services API client that takes listeners, connects, and is told of lost connections and
 * state changes.
 */
package app.gms.api;

import app.common.ClientState;
import app.listener.ClientListener;

public interface ClientApi extends com.google.android.gms.common.api.Api.Client {

    void addListener(ClientListener listener);

    void connect();

    void onConnectionLost();

    void notifyState(ClientState state, boolean hasConnect);
}
