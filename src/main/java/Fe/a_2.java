/*
 * Starts a BANNER-format load of a request's data and reports to a b_2 callback. After
 * zzbdc.zza(context), if zzbfa.zzj holds and the zzlu value read through t_2.d.c also holds, the
 * same work is passed as a kind-0 c_2 to xe.c_2.b.execute; otherwise it runs on the caller's
 * thread.
 */
package Fe;

import B.a1_2;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbct;
import com.google.android.gms.internal.ads.zzbdc;
import com.google.android.gms.internal.ads.zzbfa;
import com.google.android.gms.internal.ads.zzbuf;

import le.g_2;

import te.W0_2;
import te.t_2;

public final class a_2 {
    public final a1_2 a;

    public a_2(a1_2 value) {
        a = value;
    }

    public static void a(Context context, g_2 request, b_2 callback) {
        zzbdc.zza(context);
        if ((Boolean) zzbfa.zzj.zze()) {
            zzbct flag = zzbdc.zzlu;
            if ((Boolean) t_2.d.c.zzb(flag)) {
                xe.c_2.b.execute(new c_2(context, 0, request, callback));
                return;
            }
        }
        W0_2 requestData = request.a;
        le.c_2 format = le.c_2.BANNER;
        new zzbuf(context, format, requestData, null).zzb(callback);
    }
}
