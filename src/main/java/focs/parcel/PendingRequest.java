package focs.parcel;

import Ye.a_2;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import jf.b_2;

public final class PendingRequest extends a_2 {
    public static final Parcelable.Creator<PendingRequest> CREATOR = new PendingRequestCreator();
    public final byte[] body;
    public final Bundle extras;
    public final int flags;
    public final PendingIntent pendingIntent;
    public final int requestId;
    public final int versionCode;

    /**
     * Argument order differs from the field ids; here extras is id 4 and body id 5, the reverse of
     * ProxyRequest.
     */
    public PendingRequest(int versionCode, int requestId, PendingIntent pendingIntent, int flags, Bundle extras, byte[] body) {
        this.versionCode = versionCode;
        this.requestId = requestId;
        this.flags = flags;
        this.extras = extras;
        this.body = body;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int parcelFlags) {
        int headerPosition = b_2.B(20293, parcel);
        b_2.A(parcel, 1, 4);
        parcel.writeInt(this.requestId);
        // parcelFlags is passed on only for the PendingIntent.
        b_2.u(parcel, 2, this.pendingIntent, parcelFlags, false);
        b_2.A(parcel, 3, 4);
        parcel.writeInt(this.flags);
        b_2.m(parcel, 4, this.extras, false);
        b_2.n(parcel, 5, this.body, false);
        // Field ids must match the cases in PendingRequestCreator.
        b_2.A(parcel, 1000, 4);
        parcel.writeInt(this.versionCode);
        b_2.C(headerPosition, parcel);
    }
}
