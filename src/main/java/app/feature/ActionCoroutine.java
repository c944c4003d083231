package app.feature;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.State;
import focs.explorer.viewmodel.TodoDetailViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine a forward tap launches: handleForward waits, then seeks once by all the taps
 * counted so far.
 */
public final class ActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State uiState;
    public final MutableLongState durationMs;
    public final TodoDetailViewModel viewModel;
    public final MutableIntState seekSeconds;
    public int label;

    public ActionCoroutine(State uiState, MutableLongState durationMs, TodoDetailViewModel viewModel, MutableIntState seekSeconds, Continuation<? super ActionCoroutine> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.uiState = uiState;
        this.durationMs = durationMs;
        this.viewModel = viewModel;
        this.seekSeconds = seekSeconds;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ActionCoroutine(this.uiState, this.durationMs, this.viewModel, this.seekSeconds, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ActionCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                if (ForwardSeekerKt.handleForward(this.uiState, this.durationMs, this.viewModel, this.seekSeconds, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
