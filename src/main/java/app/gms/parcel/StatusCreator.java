package app.gms.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ConnectionOutcome;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel p) {
        int pos = SafeParcelReader.o(p);
        int code = 0, version = 0;
        String message = null;
        PendingIntent pendingIntent = null;
        ConnectionOutcome connectionResult = null;
        while (p.dataPosition() < pos) {
            int s = p.readInt();
            switch ((char) s) {
                case '\u0001':
                    code = SafeParcelReader.k(p, s);
                    continue;
                case '\u0002':
                    message = SafeParcelReader.d(p, s);
                    continue;
                case '\u0003':
                    pendingIntent = SafeParcelReader.c(p, s, PendingIntent.CREATOR);
                    continue;
                case '\u0004':
                    connectionResult = SafeParcelReader.c(p, s, ConnectionOutcome.CREATOR);
                    continue;
                case '\u03e8':
                    version = SafeParcelReader.k(p, s);
                    continue;
            }
            SafeParcelReader.n(p, s);
        }
        SafeParcelReader.h(p, pos);
        return new Status(version, code, message, pendingIntent, connectionResult);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Status[size];
    }
}
