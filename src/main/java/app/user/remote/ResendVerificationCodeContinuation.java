/*
 * Holds the suspended state of RemoteUserRepositoryImpl.resendVerificationCode; invokeSuspend
 * saves the resumed value in result and calls the method again with this continuation.
 */
package app.user.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.data.repository_remote.user.RemoteUserRepositoryImpl", f = "RemoteUserRepositoryImpl.kt", l = {1033}, m = "resendVerificationCode")
public final class ResendVerificationCodeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RemoteUserRepositoryImpl this$0;

    public ResendVerificationCodeContinuation(RemoteUserRepositoryImpl remoteUserRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = remoteUserRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label tells the method that it is resuming and should reuse this
        // object.
        this.label |= Integer.MIN_VALUE;
        // The three leading arguments are null on re-entry.
        return this.this$0.resendVerificationCode(null, null, null, this);
    }
}
