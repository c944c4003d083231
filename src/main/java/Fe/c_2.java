/*
 * Runnable that stores three untyped objects and a kind code, and casts them by kind in run. Kind
 * 0 repeats the BANNER load from Fe.a_2; other kinds call O on an i_2.
 */
package Fe;

import android.content.Context;

import com.android.billingclient.api.f_2;
import com.android.billingclient.api.i_2;
import com.google.android.gms.internal.ads.zzbuf;
import com.revenuecat.purchases.google.usecase.d_2;

import le.g_2;

import te.W0_2;

public final class c_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * Parameter order differs from field order: first goes to b, second to c, third to d. Objects
     * that don't match the casts in run fail there with ClassCastException.
     */
    public c_2(Object first, int kind, Object second, Object third) {
        a = kind;
        b = first;
        c = second;
        d = third;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                {
                    W0_2 requestData = ((g_2) c).a;
                    b_2 callback = (b_2) this.d;
                    Context context = (Context) this.b;
                    le.c_2 format = le.c_2.BANNER;
                    new zzbuf(context, format, requestData, null).zzb(callback);
                    return;
                }
            default:
                ((i_2) this.b).O((f_2) c, (d_2) this.d);
                return;
        }
    }
}
