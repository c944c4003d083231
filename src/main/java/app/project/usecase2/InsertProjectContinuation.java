/*
 * The saved state of a suspended insertProject call. It holds the resume result and the
 * state-machine label, and on resume it calls insertProject again with itself so the call
 * continues where it stopped.
 */
package app.project.usecase2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.project.insert_project.InsertProjectUseCase", f = "InsertProjectUseCase.kt", l = 17, m = "invoke")
public final class InsertProjectContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final ProjectInsertUseCase useCase;

    public InsertProjectContinuation(ProjectInsertUseCase useCase, ContinuationImpl completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this continuation as resumed, so the suspend method can tell
        // a reentry apart from a fresh call.
        label |= Integer.MIN_VALUE;
        return useCase.insertProject(null, this);
    }
}
