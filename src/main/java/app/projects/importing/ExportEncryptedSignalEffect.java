package app.projects.importing;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

/**
 * Takes no input besides the view model. Its only effect is a single write to the UI state.
 */
@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.projects.viewmodels.ProjectListViewModel$exportEncryptedSignal$1", f = "ProjectListViewModel.kt", l = {}, m = "invokeSuspend")
public final class ExportEncryptedSignalEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProjectListViewModel viewModel;

    public ExportEncryptedSignalEffect(ProjectListViewModel viewModel, Continuation<? super ExportEncryptedSignalEffect> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ExportEncryptedSignalEffect(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ExportEncryptedSignalEffect) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ProjectListViewModel projectListViewModel = this.viewModel;
        MutableState mutableStateFlow = projectListViewModel.uiState;
        // Every value argument is a default and the first two trailing ints are -1. Any change to
        // what this writes must adjust the argument and its trailing int together.
        mutableStateFlow.setValue(ProjectState.copy((ProjectState) mutableStateFlow.getValue(), null, null, null, null, null, null, null, null, false, false, false, false, false, null, 0.0f, null, false, false, null, null, null, null, false, false, null, null, null, null, null, null, false, false, false, false, 0, 0, 0, false, false, false, false, false, false, false, false, false, false, false, null, null, false, 0L, null, null, null, false, null, false, null, false, false, null, false, false, false, null, false, null, false, null, false, null, false, false, false, false, null, null, null, false, false, null, -1, -1, 536870911));
        return Unit.INSTANCE;
    }
}
