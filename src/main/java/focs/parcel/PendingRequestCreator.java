/*
 * Rebuilds a PendingRequest from a parcel by reading field headers until the object's end and
 * dispatching on each field id. Fields that never appear keep their defaults, 0 or null, and
 * unknown ids are skipped.
 */
package focs.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Returns the end position of this object, which bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int flags = 0;
        Bundle bundle = null;
        PendingIntent pendingIntent = null;
        byte[] body = null;
        int requestId = 0;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the header's low 16 bits, the field id; readers still get the
            // whole header to find the field's size.
            switch ((char) header) {
                case 1:
                    requestId = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 3:
                    flags = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 5:
                    body = SafeParcelReader.createByteArray(parcel, header);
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
        // Checks that reading stopped exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PendingRequest(versionCode, requestId, pendingIntent, flags, bundle, body);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new PendingRequest[size];
    }
}
