/*
 * Holds the suspended state of RemoteUserRepositoryImpl.sendPasswordResetEmail; invokeSuspend
 * stores the resumed value and re-enters the method with this continuation.
 */
package app.user.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.data.repository_remote.user.RemoteUserRepositoryImpl", f = "RemoteUserRepositoryImpl.kt", l = {326}, m = "sendPasswordResetEmail")
public final class SendPasswordResetEmailContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RemoteUserRepositoryImpl this$0;

    public SendPasswordResetEmailContinuation(RemoteUserRepositoryImpl remoteUserRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = remoteUserRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resume, so the method does not wrap this continuation in a
        // new one.
        this.label |= Integer.MIN_VALUE;
        // null stands in for the first parameter on re-entry.
        return this.this$0.sendPasswordResetEmail(null, this);
    }
}
