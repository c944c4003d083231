package focs.parcel;

import Ye.b_2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ProxyRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = b_2.x(parcel);
        String url = null;
        long timeout = 0;
        int versionCode = 0;
        int method = 0;
        byte[] body = null;
        Bundle bundle = null;
        // Reads fields until end; absent ones keep null or 0, and a repeated id keeps its last
        // value.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits, so only those bits select the field.
            switch ((char) header) {
                case 1:
                    url = b_2.g(header, parcel);
                    break;
                case 2:
                    method = b_2.r(header, parcel);
                    break;
                case 3:
                    timeout = b_2.t(header, parcel);
                    break;
                case 4:
                    body = b_2.c(header, parcel);
                    break;
                case 5:
                    bundle = b_2.b(header, parcel);
                    break;
                case 1000:
                    versionCode = b_2.r(header, parcel);
                    break;
                // Unlisted ids go here rather than ending the read.
                default:
                    b_2.w(header, parcel);
                    break;
            }
        }
        b_2.l(end, parcel);
        return new ProxyRequest(versionCode, url, method, timeout, body, bundle);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ProxyRequest[size];
    }
}
