/*
 * Parcelable record of a request id, PendingIntent, flags, extras Bundle, byte body and version
 * code, written in SafeParcelWriter's numbered-field format that PendingRequestCreator reads back.
 */
package focs.parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class PendingRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PendingRequest> CREATOR = new PendingRequestCreator();
    public final byte[] body;
    public final Bundle extras;
    public final int flags;
    public final PendingIntent pendingIntent;
    public final int requestId;
    public final int versionCode;

    /**
     * Argument order here differs from field-id order in writeToParcel; PendingRequestCreator
     * calls it in this order.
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
        // The header position is kept so finishObjectHeader can fill in the object's length once
        // all fields are written.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.requestId);
        // false tells SafeParcelWriter to omit a null value rather than write it, so the reader
        // leaves that field at its null default.
        SafeParcelWriter.writeParcelable(parcel, 2, this.pendingIntent, parcelFlags, false);
        SafeParcelWriter.writeInt(parcel, 3, this.flags);
        SafeParcelWriter.writeBundle(parcel, 4, this.extras, false);
        SafeParcelWriter.writeByteArray(parcel, 5, this.body, false);
        SafeParcelWriter.writeInt(parcel, 1000, this.versionCode);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
