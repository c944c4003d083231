/*
 * Holds the suspended state of RemoteUserRepositoryImpl.sendVerificationEmail; invokeSuspend keeps
 * the resumed value in result and re-enters the method with this continuation.
 */
package app.user.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.data.repository_remote.user.RemoteUserRepositoryImpl", f = "RemoteUserRepositoryImpl.kt", l = {295}, m = "sendVerificationEmail")
public final class SendVerificationEmailContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RemoteUserRepositoryImpl this$0;

    public SendVerificationEmailContinuation(RemoteUserRepositoryImpl remoteUserRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = remoteUserRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label tells the method that this is a resume, so it reuses this
        // object instead of creating another continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendVerificationEmail(this);
    }
}
