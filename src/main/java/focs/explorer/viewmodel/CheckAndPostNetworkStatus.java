/*
 * Coroutine body that asks the view model's network monitor to check and post the current network
 * status, without touching uiState. create builds a new instance bound to the same view model, and
 * invoke runs it with Unit; the body returns without suspending.
 */
package focs.explorer.viewmodel;

import app.network.NetworkMonitor;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.viewmodels.FocsExplorerViewModel$checkAndPostNetworkStatus$1", f = "FocsExplorerViewModel.kt", l = {}, m = "invokeSuspend")
public final class CheckAndPostNetworkStatus extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocsExplorerViewModel viewModel;

    public CheckAndPostNetworkStatus(FocsExplorerViewModel viewModel, Continuation<? super CheckAndPostNetworkStatus> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CheckAndPostNetworkStatus(viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CheckAndPostNetworkStatus) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        // The cast throws ClassCastException if getNetworkMonitor returns some other type; a null
        // result passes the cast but fails on the call below.
        NetworkMonitor networkMonitor = (NetworkMonitor) viewModel.getNetworkMonitor();
        networkMonitor.checkAndPostNetworkStatus();
        return Unit.INSTANCE;
    }

}
