/*
 * Holds the suspended state of getTrashItems on a TrashListLoader and, when resumed, stores the
 * resume value and calls that method again with itself.
 */
package app.archive.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.archive.get_all_archive.GetArchiveUseCase", f = "GetArchiveUseCase.kt", l = 35, m = "invoke")
public final class GetArchiveInvokeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final TrashListLoader this$0;


    public GetArchiveInvokeContinuation(TrashListLoader getArchiveUseCase, ContinuationImpl continuation2) {
        super(continuation2);
        this.this$0 = getArchiveUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and leaves its lower bits as they were, flagging the
        // re-entered call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getTrashItems(this);
    }
}
