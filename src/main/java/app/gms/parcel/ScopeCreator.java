package app.gms.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScopeCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel p) {
        int pos = SafeParcelReader.validateObjectHeader(p);
        int ver = 0;
        String uri = null;
        while (p.dataPosition() < pos) {
            int s = p.readInt();
            switch ((char) s) {
                case '\u0001':
                    ver = SafeParcelReader.readInt(p, s);
                    continue;
                case '\u0002':
                    uri = SafeParcelReader.createString(p, s);
                    continue;
            }
            SafeParcelReader.skipUnknownField(p, s);
        }
        SafeParcelReader.ensureAtEnd(p, pos);
        return new Scope(ver, uri);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Scope[size];
    }
}
