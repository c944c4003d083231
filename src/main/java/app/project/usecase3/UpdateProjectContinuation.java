/*
 * Keeps the suspended state of insertProject on a ProjectInserter; on resume it records the result
 * and calls insertProject again with itself.
 */
package app.project.usecase3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.project.update_project.UpdateProjectUseCase", f = "UpdateProjectUseCase.kt", l = 17, m = "invoke")
public final class UpdateProjectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProjectInserter this$0;


    public UpdateProjectContinuation(ProjectInserter updateProjectUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = updateProjectUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags re-entry by setting the sign bit of label without touching its lower bits.
        this.label |= Integer.MIN_VALUE;
        // Null fills the leading argument, so only this continuation brings data into the call.
        return this.this$0.insertProject(null, this);
    }
}
