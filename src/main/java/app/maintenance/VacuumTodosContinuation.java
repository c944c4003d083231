package app.maintenance;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.todo.vacuum.VacuumTodosDatabaseUseCase", f = "VacuumTodosDatabaseUseCase.kt", l = {12}, m = "invoke")
public final class VacuumTodosContinuation extends ContinuationImpl {
    public final VacuumDatabaseUseCase useCase;
    public Object result;
    public int state;

    public VacuumTodosContinuation(VacuumDatabaseUseCase useCase,
            ContinuationImpl completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of state lets a resume tell itself from the fresh call. result holds
        // the value the continuation was resumed with.
        if ((this.state & Integer.MIN_VALUE) != 0) {
            return obj;
        }
        this.state |= Integer.MIN_VALUE;
        return this.useCase.vacuum(this);
    }
}
