/*
 * Runs as a suspend lambda that reads the device advertising id through the given activity and,
 * when the user has not limited ad tracking, stores it as the "$gpsAdId" attribute on the owner's
 * purchases object. create copies the captured activity and owner into a new instance, and invoke
 * builds that copy and runs its body at once. invokeSuspend has no suspension point, so it does
 * its work in one pass and returns Unit.INSTANCE.
 */
package app.billing.tasks;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import android.app.Activity;

import kotlin.Unit;
import kotlin.Pair;
import kotlin.ResultKt;

import kotlin.collections.MapsKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.data.repository_remote.billing.BillingRepositoryImpl$setUserAttributesForIntegrations$2", f = "BillingRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class SetUserAttributesCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    // Both fields are set at construction and handed unchanged to every copy made by create, so
    // each copy targets the same activity and owner.
    public final Activity activity;
    public final RevenueCatBilling owner;

    public SetUserAttributesCoroutine(Activity activity, RevenueCatBilling revenueCatBilling, kotlin.coroutines.Continuation<? super SetUserAttributesCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.activity = activity;
        this.owner = revenueCatBilling;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        Activity activity = this.activity;
        RevenueCatBilling revenueCatBilling = this.owner;
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new SetUserAttributesCoroutine(activity, revenueCatBilling, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh copy bound to the same activity and owner, then runs it at once with
        // Unit.INSTANCE as the resumed value.
        return ((SetUserAttributesCoroutine) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resumed value before any advertising id work starts.
        ResultKt.throwOnFailure(result);
        try {
            // getInfo may throw; any exception is swallowed below, so the coroutine still
            // completes with Unit.INSTANCE.
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(this.activity);
            // When the user has limited ad tracking, nothing is sent and the method still returns
            // Unit.INSTANCE.
            if (!info.isLimitAdTrackingEnabled()) {
                // Sends a one-entry map keyed "$gpsAdId"; any exception from setAttributes is
                // caught by the same catch block as the id lookup.
                this.owner.getPurchases().setAttributes(MapsKt.mapOf(new Pair<>("$gpsAdId", info.getId())));
            }
        } catch (Exception ignored) {
            // The advertising id is optional; failures are ignored.
        }
        return Unit.INSTANCE;
    }
}
