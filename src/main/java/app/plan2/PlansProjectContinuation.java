/*
 * Continuation for ProjectPlanLoader.invoke: label holds the resume step and result holds the
 * value it resumes with.
 */
package app.plan2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.plans.get_plans_with_project_id.GetPlansProjectWithIdUseCase", f = "GetPlansProjectWithIdUseCase.kt", l = {15}, m = "invoke")
public final class PlansProjectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProjectPlanLoader this$0;

    public PlansProjectContinuation(ProjectPlanLoader projectPlanLoader, ContinuationImpl completion) {
        super(completion);
        this.this$0 = projectPlanLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters invoke with null as the first argument and this object as the continuation;
        // the Integer.MIN_VALUE bit set above leaves the step number in label's lower bits.
        return this.this$0.invoke(null, this);
    }
}
