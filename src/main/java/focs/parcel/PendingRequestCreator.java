package focs.parcel;

import Ye.b_2;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = b_2.x(parcel);
        int flags = 0;
        Bundle bundle = null;
        PendingIntent pendingIntent = null;
        byte[] body = null;
        int requestId = 0;
        int versionCode = 0;
        // Fields may arrive in any order; each case matches the id PendingRequest writes, and
        // missing ones stay null or 0.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    requestId = b_2.r(header, parcel);
                    break;
                case 2:
                    // Decoded with PendingIntent.CREATOR, the counterpart of the pendingIntent
                    // write at id 2.
                    pendingIntent = b_2.f(parcel, header, PendingIntent.CREATOR);
                    break;
                case 3:
                    flags = b_2.r(header, parcel);
                    break;
                case 4:
                    bundle = b_2.b(header, parcel);
                    break;
                case 5:
                    body = b_2.c(header, parcel);
                    break;
                case 1000:
                    versionCode = b_2.r(header, parcel);
                    break;
                default:
                    b_2.w(header, parcel);
                    break;
            }
        }
        b_2.l(end, parcel);
        // Constructor order differs from the id order; flags and bundle sit between pendingIntent
        // and body.
        return new PendingRequest(versionCode, requestId, pendingIntent, flags, bundle, body);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new PendingRequest[size];
    }
}
