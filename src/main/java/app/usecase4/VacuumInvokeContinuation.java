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
        // Setting the sign bit tells vacuumDatabase this is a resume, not a fresh call, so its
        // state machine reuses this continuation instead of wrapping it again.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.invoke(this);
    }
}
