package app.billing.tasks;

import Fi.p_2;

import Ri.G_2;

import ads.AdvertisingIdProvider;

import android.app.Activity;

import ri.F_2;
import ri.o_2;
import ri.r_2;

import si.B_2;

@xi.e_2(c = "com.veldelix.focs.feature_focs.data.repository_remote.billing.BillingRepositoryImpl$setUserAttributesForIntegrations$2", f = "BillingRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class SetUserAttributesCoroutine extends xi.i_2 implements p_2 {
    public final Activity activity;
    public final RevenueCatBilling owner;

    public SetUserAttributesCoroutine(Activity activity, RevenueCatBilling revenueCatBilling, vi.d_2<? super SetUserAttributesCoroutine> continuation) {
        this.activity = activity;
        this.owner = revenueCatBilling;
        super(2, (vi.d_2) continuation);
    }

    @Override
    public final vi.d_2<F_2> create(Object value, vi.d_2<?> continuation) {
        Activity activity = this.activity;
        RevenueCatBilling revenueCatBilling = this.owner;
        return (vi.d_2<F_2>) (vi.d_2) new SetUserAttributesCoroutine(activity, revenueCatBilling, (vi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh copy bound to the same activity and owner, then runs it at once with
        // F_2.a as the resumed value.
        return ((SetUserAttributesCoroutine) (Object) create((G_2) scope, (vi.d_2) continuation)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        wi.a_2 coroutineSingletons = wi.a_2.COROUTINE_SUSPENDED;
        r_2.b(result);
        try {
            // getInfo may throw; any exception is swallowed below, so the coroutine still
            // completes with F_2.a.
            AdvertisingIdProvider.Info info = AdvertisingIdProvider.getInfo(this.activity);
            // The id is sent only when ad tracking is not limited; a limited id leaves the
            // attributes untouched.
            if (!info.limited) {
                // Stored under the "$gpsAdId" attribute key.
                this.owner.purchases.setAttributes(B_2.w(new o_2<>("$gpsAdId", info.id)));
            }
        } catch (Exception ignored) {
            // The advertising id is optional; failures are ignored.
        }
        return F_2.a;
    }
}
