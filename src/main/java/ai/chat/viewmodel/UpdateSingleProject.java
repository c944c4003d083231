/*
 * Puts one Project into the chat view model's UI state when run as a coroutine. The captured
 * project goes into a single slot of AIChatState.copy$default, and the masks keep every other
 * field at its current value.
 */
package ai.chat.viewmodel;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import com.veldelix.focs.feature_focs.domain.model.project.Project;

/**
 * Suspend lambda that captures the view model and a Project. invoke runs it once with Unit.
 */
@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.ai.viewmodels.AIChatsViewModel$updateSingleProject$1", f = "AIChatsViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateSingleProject extends SuspendLambda implements Function2<Object, Object, Object> {
    // Stored in state as given. This block does not inspect it.
    public final Project project;
    public final AIChatsViewModel viewModel;

    // Takes the view model before the Project, and create passes them in the same order.
    public UpdateSingleProject(AIChatsViewModel aIChatsViewModel, Project project, Continuation<? super UpdateSingleProject> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = aIChatsViewModel;
        this.project = project;
    }

    // Returns a fresh instance with the same view model and project.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new UpdateSingleProject(this.viewModel, this.project, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateSingleProject) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        MutableState mutableStateFlow = this.viewModel.uiState;
        // The project is the only value this call writes. The filler arguments are ignored under
        // these masks, so the rest of the state is kept.
        mutableStateFlow.setValue(AIChatState.copy$default((AIChatState) mutableStateFlow.getValue(), null, null, null, null, null, null, false, false, false, false, 0.0f, 0, 0, null, null, null, false, false, false, false, null, null, false, null, false, false, false, false, null, false, null, this.project, false, false, null, false, false, false, false, false, null, null, null, false, 0, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, null, false, null, -1, -33, 4095));
        return Unit.INSTANCE;
    }
}
