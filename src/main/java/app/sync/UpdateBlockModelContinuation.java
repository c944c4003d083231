/*
 * Continuation for SyncUseCase.invoke. On resume it keeps the result, sets the sign bit of label
 * and calls invoke again with a null first argument and itself.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.example.focs.feature_focs.domain.use_case.blocker.update_block_model.UpdateBlockModelUseCase", f = "UpdateBlockModelUseCase.kt", l = {17}, m = "invoke")
public final class UpdateBlockModelContinuation extends ContinuationImpl {
    public Object result;
    public final SyncUseCase useCase;
    public int label;

    public UpdateBlockModelContinuation(SyncUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // For example, a label of 1 becomes 1 | Integer.MIN_VALUE, that is -2147483647.
        this.label |= Integer.MIN_VALUE;
        return useCase.invoke(null, this);
    }
}
