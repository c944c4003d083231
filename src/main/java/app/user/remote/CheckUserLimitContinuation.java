/*
 * Holds the suspended state of RemoteUserRepositoryImpl.checkUserLimit; invokeSuspend keeps the
 * resumed value in result and re-enters that method with this continuation.
 */
package app.user.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.data.repository_remote.user.RemoteUserRepositoryImpl", f = "RemoteUserRepositoryImpl.kt", l = {833}, m = "checkUserLimit")
public final class CheckUserLimitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RemoteUserRepositoryImpl this$0;

    public CheckUserLimitContinuation(RemoteUserRepositoryImpl remoteUserRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = remoteUserRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label signals a resume, so the method continues with this object
        // rather than wrapping it again.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkUserLimit(this);
    }
}
