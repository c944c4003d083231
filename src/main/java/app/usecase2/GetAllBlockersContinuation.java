/*
 * Continuation that lets LoadListUseCase.load resume after a suspension: invokeSuspend stores the
 * result and re-enters load with this object.
 */
package app.usecase2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.blocker.get_all_blockers.GetAllBlockersUseCase", f = "GetAllBlockersUseCase.kt", l = {14}, m = "executeGetAllBlockerUseCase")
public final class GetAllBlockersContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LoadListUseCase useCase;

    public GetAllBlockersContinuation(final LoadListUseCase useCase, final ContinuationImpl invoke) {
        super(invoke);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit of label, which lets the called method tell a resumption apart from a
        // first call.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.load(this);
    }
}
