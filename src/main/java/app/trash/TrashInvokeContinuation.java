/*
 * Continuation state for TrashListLoader.loadTrashList, holding the resumed result and an int
 * label. On resumption it stores the result, sets the label's highest bit and calls loadTrashList
 * again, passing itself.
 */
package app.trash;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "com.veldelix.focs.feature_focs.domain.use_case.trash.get_all_trash.GetTrashUseCase",
    f = "GetTrashUseCase.kt",
    l = {38},
    m = "invoke"
)
public final class TrashInvokeContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final TrashListLoader useCase;

    public TrashInvokeContinuation(TrashListLoader useCase, ContinuationImpl completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= 0x80000000;
        return this.useCase.loadTrashList(this);
    }
}
