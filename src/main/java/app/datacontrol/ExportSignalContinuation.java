/*
 * Coroutine body that starts a fresh export cycle in the view model's shared UI state, recording
 * through hasData whether there is data to export. invoke creates a new instance via create and
 * runs invokeSuspend immediately. The body reads the current state once and replaces it with a
 * copy from DataControlStateCopies.withExportSignal, never suspending.
 */
package app.datacontrol;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.veldelix.focs.feature_focs.presentation.features.options.settings.data_control.viewmodels.DataControlViewModel$exportSignal$1",
        f = "DataControlViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class ExportSignalContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DataControlViewModel this$0;
    // Passed straight through as the export signal value; true and false both reset the same
    // export fields.
    public final boolean $hasData;

    // Same argument order as the encrypted-export lambda: view model, continuation, then the flag.
    public ExportSignalContinuation(DataControlViewModel viewModel, kotlin.coroutines.Continuation continuation, boolean z) {
        super(2, continuation);
        this.this$0 = viewModel;
        this.$hasData = z;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ExportSignalContinuation(this.this$0, continuation, this.$hasData);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExportSignalContinuation) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MutableState mutableStateFlow = this.this$0.uiState;
        // The state is read once before the write, so fields the copy does not touch keep the
        // values they had at that moment.
        DataControlState value = (DataControlState) mutableStateFlow.getValue();
        boolean hasData = this.$hasData;
        java.util.List emptyList = kotlin.collections.CollectionsKt.emptyList();
        // withExportSignal overwrites ten fields: the export signal with hasData, the cleared
        // exporting and finished flags, the file, the empty path, five
        // empty lists and three others with the values passed.
        mutableStateFlow.setValue(DataControlStateCopies.withExportSignal(value, hasData));
        return Unit.INSTANCE;
    }
}
