package app.domain.perform;

import xi.c_2;
import xi.e_2;

@e_2(c = "com.veldelix.focs.feature_focs.domain.use_case.perform_secure.get_perform_secure.GetPerformSecureUseCase", f = "GetPerformSecureUseCase.kt", l = 11, m = "invoke")
public final class PerformSecureContinuation extends c_2 {
    public Object result;
    public int state;
    public final SecureFetcher useCase;

    public PerformSecureContinuation(SecureFetcher secureFetcher, c_2 continuation) {
        this.useCase = secureFetcher;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Keep the resumed value here so fetchSecure can read it when it re-enters.
        this.result = value;
        // Set the sign bit before re-entering the use case.
        this.state |= Integer.MIN_VALUE;
        // Passes this object itself back in, so its stored result and state carry over.
        return this.useCase.fetchSecure(this);
    }
}
