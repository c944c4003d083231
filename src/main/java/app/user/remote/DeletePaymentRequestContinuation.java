/*
 * Holds the suspended state of RemoteUserRepositoryImpl.deletePaymentRequest; invokeSuspend saves
 * the resumed value in result and re-enters the method with this continuation.
 */
package app.user.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.data.repository_remote.user.RemoteUserRepositoryImpl", f = "RemoteUserRepositoryImpl.kt", l = {689}, m = "deletePaymentRequest")
public final class DeletePaymentRequestContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RemoteUserRepositoryImpl this$0;

    public DeletePaymentRequestContinuation(RemoteUserRepositoryImpl remoteUserRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = remoteUserRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells the method that it is resuming and should reuse this
        // object instead of building a new continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deletePaymentRequest(this);
    }
}
