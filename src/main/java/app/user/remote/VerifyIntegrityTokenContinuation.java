/*
 * Holds the suspended state of RemoteUserRepositoryImpl.verifyIntegrityToken; invokeSuspend keeps
 * the resumed value in result and calls the method again with this continuation.
 */
package app.user.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.data.repository_remote.user.RemoteUserRepositoryImpl", f = "RemoteUserRepositoryImpl.kt", l = {599}, m = "verifyIntegrityToken")
public final class VerifyIntegrityTokenContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RemoteUserRepositoryImpl this$0;

    public VerifyIntegrityTokenContinuation(RemoteUserRepositoryImpl remoteUserRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = remoteUserRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags a resume, so the method reuses this object.
        this.label |= Integer.MIN_VALUE;
        // null is passed for the first argument on re-entry.
        return this.this$0.verifyIntegrityToken(null, this);
    }
}
