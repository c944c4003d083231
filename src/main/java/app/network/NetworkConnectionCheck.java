/*
 * Decides the device's connection status once, for one repository. It reads the active network
 * from the repository's connectivity manager. If a network is connected or connecting, it hands
 * off to the repository's own status check. Otherwise it writes false into the repository's
 * connected-state flow. The body never suspends, so one call runs it to completion and returns
 * Unit.
 */
package app.network;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.net.NetworkInfo;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.data.repository.network.NetworkRepositoryImpl$1", f = "NetworkRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class NetworkConnectionCheck extends SuspendLambda implements Function2<Object, Object, Object> {

    // This is the repository whose connectivity manager and connected flow the body uses, and
    // every copy made by create is bound to it.
    public final NetworkRepositoryImpl owner;

    public NetworkConnectionCheck(NetworkRepositoryImpl networkRepositoryImpl, Continuation<? super NetworkConnectionCheck> continuation) {
        super(2, (Continuation) continuation);
        owner = networkRepositoryImpl;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh instance bound to the same repository, so nothing carries over
        // between runs.
        return (Continuation<Unit>) (Continuation) new NetworkConnectionCheck(owner, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NetworkConnectionCheck) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows before any network check.
        ResultKt.throwOnFailure(obj);
        NetworkRepositoryImpl repository = owner;
        NetworkInfo activeNetworkInfo = repository.getConnectivityManager().getActiveNetworkInfo();
        // A null result means there is no active network; that case and a network that is neither
        // connected nor connecting both fall to the offline branch.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            repository.checkAndPostNetworkStatus();
        } else {
            // No active network: report offline
            MutableStateFlow<Boolean> isConnected = repository.isConnected();
            Boolean bool = Boolean.FALSE;
            // getClass() throws a NullPointerException if the flow is null, before setValue is
            // reached.
            isConnected.getClass();
            isConnected.setValue(bool);
        }
        return Unit.INSTANCE;
    }
}
