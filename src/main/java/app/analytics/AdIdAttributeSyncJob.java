/*
 * Looks up the device's Google advertising id on a coroutine and, if the user has not limited ad
 * tracking, stores it as a RevenueCat subscriber attribute. RevenueCatIntegrations launches it.
 * The coroutine machinery calls create to bind a fresh instance to a continuation, and then
 * invokeSuspend runs the whole body in one pass, because nothing in it suspends. Every failure is
 * swallowed, so a device without a readable advertising id just ends up with no attribute set.
 */
package app.analytics;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import app.di3.BaseApplication;

import com.revenuecat.purchases.Purchases;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.veldelix.focs.di.BillingModule$setupRevenueCatIntegrations$4", f = "BillingModule.kt", l = {}, m = "invokeSuspend")
public final class AdIdAttributeSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // Application context given to the advertising id client. create copies it into each new
    // instance.
    public final BaseApplication $context;

    public AdIdAttributeSyncJob(BaseApplication context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AdIdAttributeSyncJob(this.$context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AdIdAttributeSyncJob) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result instead of being started
        // normally.
        ResultKt.throwOnFailure(obj);
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(this.$context);
            // The advertising id is only shared when ad tracking is not limited
            if (!info.isLimitAdTrackingEnabled()) {
                // The id is sent under the key $gpsAdId and replaces any earlier value for that
                // key.
                Purchases.Companion.getSharedInstance().setAttributes(MapsKt.mapOf(new Pair("$gpsAdId", info.getId())));
            }
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }
}
