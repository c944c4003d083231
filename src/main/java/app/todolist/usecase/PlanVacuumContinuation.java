package app.todolist.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.general.vacuum.GeneralDBVacuumUseCase", f = "GeneralDBVacuumUseCase.kt", l = {59}, m = "invokePlanVacuum")
public final class PlanVacuumContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TodoUseCases useCase;

    public PlanVacuumContinuation(TodoUseCases generalDBVacuumUseCase, ContinuationImpl $completion) {
        super($completion);
        this.useCase = generalDBVacuumUseCase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Kept for runQuaternary to consume. Because only bit 31 is set, a label of 0 becomes
        // -2147483648 and the low bits still read 0.
        this.result = $result;
        // Marks the continuation as resumed before re-entering the use case.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.runQuaternary(this);
    }
}
