/*
 * Keeps remote flag values in a map guarded by the instance lock; isAssetOnlyUpdates reports the
 * assetOnlyUpdates flag.
 */
package app.update;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RemoteFlags {

    public final HashMap values;
    public final AtomicBoolean initialized;

    public RemoteFlags() {
        values = new HashMap();
        initialized = new AtomicBoolean(false);
    }

    public final boolean isAssetOnlyUpdates() {
        synchronized(this) {
            // While initialized is false, the flag is reset to false before it is read; a value
            // that is not a Boolean also reads as false.
            if (!initialized.get()) {
                synchronized(this){
                    values.put("assetOnlyUpdates", false);
                }
            }
            Object o = values.get("assetOnlyUpdates");
            if (!(o instanceof Boolean)) {
                return false;
            }
            return (boolean) o;
        }
    }
}
