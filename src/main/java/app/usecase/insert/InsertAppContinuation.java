/*
 * Keeps the suspended state of InsertAppUseCase.executeInsertApp. On resume it stores the resumed
 * value in result, sets label's top bit, and re-enters executeInsertApp with null and itself as
 * continuation.
 */
package app.usecase.insert;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.app.insert_app.InsertAppUseCase", f = "InsertAppUseCase.kt", l = 16, m = "executeInsertApp")
public final class InsertAppContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final InsertAppUseCase useCase;

    public InsertAppContinuation(InsertAppUseCase insertAppUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = insertAppUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets the sign bit and keeps the other bits of label.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.executeInsertApp(null, this);
    }
}
