package focs.parcel;

import Ye.a_2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import jf.b_2;

public final class ProxyRequest extends a_2 {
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
        // body and extras are left out of the text.
        return "ProxyRequest[ url: " + this.url + ", method: " + this.method + " ]";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int parcelFlags) {
        // headerPosition from this opening call is passed to the closing call, so every field
        // write belongs between the two.
        int headerPosition = b_2.B(20293, parcel);
        b_2.v(parcel, 1, this.url, false);
        // The 4 and 8 below match the byte widths of the int and long written next.
        b_2.A(parcel, 2, 4);
        parcel.writeInt(this.method);
        b_2.A(parcel, 3, 8);
        parcel.writeLong(this.timeout);
        b_2.n(parcel, 4, this.body, false);
        b_2.m(parcel, 5, this.extras, false);
        // Ids 1 to 5 and 1000 must match the cases in ProxyRequestCreator.
        b_2.A(parcel, 1000, 4);
        parcel.writeInt(this.versionCode);
        b_2.C(headerPosition, parcel);
    }
}
