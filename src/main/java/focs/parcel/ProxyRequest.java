/*
 * Parcelable record of a url, an int method, a long timeout, a byte body, an extras Bundle and a
 * version code, written in SafeParcelWriter's numbered-field format that ProxyRequestCreator reads
 * back.
 */
package focs.parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ProxyRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ProxyRequest> CREATOR = new ProxyRequestCreator();
    public final byte[] body;
    public final Bundle extras;
    public final int method;
    public final long timeout;
    public final String url;
    public final int versionCode;

    public ProxyRequest(int versionCode, String url, int method, long timeout, byte[] body, Bundle extras) {
        this.versionCode = versionCode;
        this.url = url;
        this.method = method;
        this.timeout = timeout;
        this.body = body;
        this.extras = extras;
    }

    @Override
    public final String toString() {
        // Shows only url and method, leaving timeout, body and extras out of the text.
        return "ProxyRequest[ url: " + this.url + ", method: " + this.method + " ]";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int parcelFlags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids here must match the cases in ProxyRequestCreator; false omits a null url, body
        // or extras, which then read back as null.
        SafeParcelWriter.writeString(parcel, 1, this.url, false);
        SafeParcelWriter.writeInt(parcel, 2, this.method);
        SafeParcelWriter.writeLong(parcel, 3, this.timeout);
        SafeParcelWriter.writeByteArray(parcel, 4, this.body, false);
        SafeParcelWriter.writeBundle(parcel, 5, this.extras, false);
        // versionCode uses id 1000, apart from the payload ids 1 to 5.
        SafeParcelWriter.writeInt(parcel, 1000, this.versionCode);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
