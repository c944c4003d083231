/*
 * Coroutine body that records whether the next export should be encrypted, by writing the captured
 * flag into the view model's shared UI state. create rebuilds the lambda around the same view
 * model and flag for a new continuation, and invoke runs the body straight away without
 * suspending.
 */
package app.datacontrol;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.veldelix.focs.feature_focs.presentation.features.options.settings.data_control.viewmodels.DataControlViewModel$exportFCEncryptedSignal$1",
        f = "DataControlViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class ExportFcEncryptedContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DataControlViewModel this$0;
    // Captured flag; it is fixed at creation and passed unchanged by create.
    public final boolean $encrypted;

    // Parameter order is view model, continuation, then flag, unlike the classes that take the
    // continuation last; create follows this same order.
    public ExportFcEncryptedContinuation(DataControlViewModel viewModel, kotlin.coroutines.Continuation continuation, boolean z) {
        super(2, continuation);
        this.this$0 = viewModel;
        this.$encrypted = z;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ExportFcEncryptedContinuation(this.this$0, continuation, this.$encrypted);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExportFcEncryptedContinuation) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value; invoke always resumes with Unit, so the body goes on.
        kotlin.ResultKt.throwOnFailure(obj);
        MutableState mutableStateFlow = this.this$0.uiState;
        // exportEncryptedSignal is the single field written and all
        // others are kept.
        mutableStateFlow.setValue(DataControlStateCopies.withExportEncrypted((DataControlState) mutableStateFlow.getValue(), this.$encrypted));
        return Unit.INSTANCE;
    }
}
