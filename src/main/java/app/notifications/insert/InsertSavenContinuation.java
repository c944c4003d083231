/*
 * Continuation for the suspending invoke of a RepositoryCallUseCase. When resumed, it records the
 * result and calls invoke again with itself, so the use case can carry on from its saved label.
 */
package app.notifications.insert;

import app.notifications.RepositoryCallUseCase;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.saved_notifications.insert_saven.InsertSavenUseCase", f = "InsertSavenUseCase.kt", l = 15, m = "invoke")
public final class InsertSavenContinuation extends ContinuationImpl {
    public final RepositoryCallUseCase useCase;
    public int label;
    public Object result;

    public InsertSavenContinuation(RepositoryCallUseCase insertSavenUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = insertSavenUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored here so the use case can read it when it is entered again.
        this.result = obj;
        // marks the continuation as resumed before re-entering the use case
        this.label |= Integer.MIN_VALUE;
        return this.useCase.invoke(null, this);
    }
}
