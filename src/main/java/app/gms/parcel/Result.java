/*
 * Results that report their outcome as a Play services Status.
 */
package app.gms.parcel;

import com.google.android.gms.common.api.Status;

public interface Result {

    Status getStatus();
}
