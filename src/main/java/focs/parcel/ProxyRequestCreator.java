/*
 * Rebuilds a ProxyRequest from a parcel by reading field headers up to the object's end and
 * dispatching on each field id; absent fields stay 0 or null and unknown ids are skipped.
 */
package focs.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ProxyRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String url = null;
        long timeout = 0;
        int versionCode = 0;
        int method = 0;
        byte[] body = null;
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits, the field id; a header whose id is 3
            // selects timeout, read as a long.
            switch ((char) header) {
                case 1:
                    url = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    method = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    timeout = SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    body = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 5:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 1000:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Skipping unknown ids lets a writer add fields without breaking this reader.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at end before the object is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow the ProxyRequest constructor order, not field-id order.
        return new ProxyRequest(versionCode, url, method, timeout, body, bundle);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ProxyRequest[size];
    }
}
