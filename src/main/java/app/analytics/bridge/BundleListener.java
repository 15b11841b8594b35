/*
 * Contract for a callback that receives one event packed into an Android Bundle.
 */
package app.analytics.bridge;

import android.os.Bundle;

public interface BundleListener {

    void onEvent(Bundle event);
}
