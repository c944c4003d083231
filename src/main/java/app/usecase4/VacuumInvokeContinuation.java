package app.usecase4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.blocker.vacuum.VacuumBlockerDatabaseUseCase", f = "VacuumBlockerDatabaseUseCase.kt", l = 12, m = "invoke")
public final class VacuumInvokeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final VacuumDatabaseUseCase useCase;

    public VacuumInvokeContinuation(VacuumDatabaseUseCase vacuumDatabaseUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = vacuumDatabaseUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume: the vacuum's result then goes on to the caller instead of
        // starting the vacuum again.
        if ((this.label & Integer.MIN_VALUE) != 0) {
            return obj;
        }
        this.label |= Integer.MIN_VALUE;
        return this.useCase.invoke(this);
    }
}
