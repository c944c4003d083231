package app.blockers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.veldelix.focs.feature_focs.domain.use_case.notification_blocker.get_all_nblockers.GetAllNBlockersUseCase",
        f = "GetAllNBlockersUseCase.kt",
        l = {16},
        m = "invoke"
)
public final class GetAllNBlockersUseCaseContinuation extends ContinuationImpl {

    // Holds the value the suspended call resumed with.
    public Object result;

    public int label;

    public final BlockersUseCase this$0;

    public GetAllNBlockersUseCaseContinuation(
            final BlockersUseCase getAllNBlockersUseCase,
            final ContinuationImpl completion) {
        super(completion);
        this$0 = getAllNBlockersUseCase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // A resume (high bit set) passes loadBlockers' result on; a fresh call gives loadBlockers this
        // frame rather than wrapping a new continuation.
        if ((this.label & Integer.MIN_VALUE) != 0) {
            return $result;
        }
        this.label |= 0x80000000;
        return this$0.loadBlockers(this);
    }

}
