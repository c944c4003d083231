/*
 * Continuation for the suspend fetchSecure call on the captured use case. When resumed, it keeps
 * the resumed value in result, marks state with its top bit, and re-enters fetchSecure with itself
 * as the continuation. It returns whatever that call returns.
 */
package app.domain.perform;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.perform_secure.get_perform_secure.GetPerformSecureUseCase", f = "GetPerformSecureUseCase.kt", l = 11, m = "invoke")
public final class PerformSecureContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final SecureFetcher useCase;

    public PerformSecureContinuation(SecureFetcher secureFetcher, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = secureFetcher;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Set the sign bit before re-entering the use case.
        this.state |= Integer.MIN_VALUE;
        return this.useCase.fetchSecure(this);
    }
}
