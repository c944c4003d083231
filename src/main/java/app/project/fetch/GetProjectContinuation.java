/*
 * Holds the suspended state of GetProjectWithIDUseCase.invoke. When resumed, it keeps the resumed
 * value in result, sets the top bit of label, and calls invoke again with 0 and itself as
 * continuation.
 */
package app.project.fetch;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.project.get_project_with_id.GetProjectWithIDUseCase", f = "GetProjectWithIDUseCase.kt", l = 17, m = "invoke")
public final class GetProjectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final GetProjectWithIDUseCase useCase;

    public GetProjectContinuation(GetProjectWithIDUseCase getProjectWithIDUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = getProjectWithIDUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit, leaving the lower bits of label as they
        // were.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.invoke(0, this);
    }
}
