/*
 * Holds the suspended state of RemoteUserRepositoryImpl.sendPhoneVerificationCode; invokeSuspend
 * records the resumed value and calls the method again with this continuation.
 */
package app.user.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.data.repository_remote.user.RemoteUserRepositoryImpl", f = "RemoteUserRepositoryImpl.kt", l = {862}, m = "sendPhoneVerificationCode")
public final class SendPhoneVerificationCodeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RemoteUserRepositoryImpl this$0;

    public SendPhoneVerificationCodeContinuation(RemoteUserRepositoryImpl remoteUserRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = remoteUserRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label flags a resume, so the method reuses this object.
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null on re-entry; this continuation carries the state
        // instead.
        return this.this$0.sendPhoneVerificationCode(null, null, this);
    }
}
