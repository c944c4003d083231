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
 * Writes the given enabled flag into the UI state. There is no other work and no suspension point.
 */
@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.projects.viewmodels.ProjectListViewModel$updateSignal$1", f = "ProjectListViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateSignalEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProjectListViewModel viewModel;
    public final boolean enabled;

    public UpdateSignalEffect(ProjectListViewModel viewModel, Continuation continuation, boolean enabled) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.enabled = enabled;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateSignalEffect(this.viewModel, continuation, this.enabled);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UpdateSignalEffect) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ProjectListViewModel projectListViewModel = this.viewModel;
        MutableState mutableStateFlow = projectListViewModel.uiState;
        // Only this.enabled and the second trailing int differ from the copy call in
        // ExportEncryptedSignalEffect. Keep the two in step if either is changed.
        mutableStateFlow.setValue(ProjectState.copy((ProjectState) mutableStateFlow.getValue(), null, null, null, null, null, null, null, null, false, false, false, false, false, null, 0.0f, null, false, false, null, null, null, null, false, false, null, null, null, null, null, null, false, false, false, false, 0, 0, 0, this.enabled, false, false, false, false, false, false, false, false, false, false, null, null, false, 0L, null, null, null, false, null, false, null, false, false, null, false, false, false, null, false, null, false, null, false, null, false, false, false, false, null, null, null, false, false, null, -1, -1025, 536870911));
        return Unit.INSTANCE;
    }
}
