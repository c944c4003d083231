/*
 * Holds the state of a suspended LoadItemUseCase.invoke call so that the call can continue after
 * it suspends.
 */
package app.blocker7;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.blocker.get_blockmodel_id_manual.GetBlockModelManuelWithID", f = "GetBlockModelManuelWithID.kt", l = {13}, m = "invoke")
public final class GetBlockModelContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final LoadItemUseCase this$0;

    public GetBlockModelContinuation(LoadItemUseCase getBlockModelManuelWithID, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = getBlockModelManuelWithID;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saves the value or failure the call resumed with and sets the sign bit of label, marking
        // this object as a continuation being resumed. Then it re-enters invoke with this
        // continuation.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.invoke(0, this);
    }
}
