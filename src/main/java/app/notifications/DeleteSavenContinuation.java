/*
 * Continuation state for a suspend call on RepositoryCallUseCase. When it is resumed,
 * invokeSuspend stores the result, sets the top bit of label, and re-enters useCase.invoke with a
 * null first argument and this continuation.
 */
package app.notifications;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.example.focs.feature_focs.domain.use_case.saved_notifications.delete_saven.DeleteSavenUseCase", f = "DeleteSavenUseCase.kt", l = 13, m = "invoke")
public final class DeleteSavenContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RepositoryCallUseCase useCase;

    public DeleteSavenContinuation(RepositoryCallUseCase repositoryCallUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = repositoryCallUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting bit 31 makes label negative; for example, label 1 becomes 1 | 0x80000000, which
        // is -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.invoke(null, this);
    }
}
