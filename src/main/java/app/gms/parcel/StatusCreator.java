package app.gms.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel p) {
        int pos = SafeParcelReader.validateObjectHeader(p);
        int code = 0, version = 0;
        String message = null;
        PendingIntent pendingIntent = null;
        ConnectionResult connectionResult = null;
        while (p.dataPosition() < pos) {
            int s = p.readInt();
            switch ((char) s) {
                case '\u0001':
                    code = SafeParcelReader.readInt(p, s);
                    continue;
                case '\u0002':
                    message = SafeParcelReader.createString(p, s);
                    continue;
                case '\u0003':
                    pendingIntent = SafeParcelReader.createParcelable(p, s, PendingIntent.CREATOR);
                    continue;
                case '\u0004':
                    connectionResult = SafeParcelReader.createParcelable(p, s, ConnectionResult.CREATOR);
                    continue;
                case '\u03e8':
                    version = SafeParcelReader.readInt(p, s);
                    continue;
            }
            SafeParcelReader.skipUnknownField(p, s);
        }
        SafeParcelReader.ensureAtEnd(p, pos);
        return new Status(version, code, message, pendingIntent, connectionResult);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Status[size];
    }
}
