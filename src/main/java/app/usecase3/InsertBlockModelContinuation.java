/*
 * Holds the resume state for one call of SuspendLongUseCase.invoke: the value it was resumed with
 * and a label.
 */
package app.usecase3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.blocker.insert_block_model.InsertBlockModelUseCase", f = "InsertBlockModelUseCase.kt", l = 16, m = "invoke")
public final class InsertBlockModelContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendLongUseCase useCase;

    public InsertBlockModelContinuation(SuspendLongUseCase insertBlockModelUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        useCase = insertBlockModelUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // Saves the resumed value, sets the sign bit of label, and reenters useCase.invoke with
        // this object as its continuation and null as its first argument.
        return useCase.invoke(null, this);
    }
}
