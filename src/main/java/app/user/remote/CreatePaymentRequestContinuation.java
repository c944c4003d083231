/*
 * Holds the suspended state of RemoteUserRepositoryImpl.createPaymentRequest; invokeSuspend stores
 * the resumed value and calls the method again with this continuation.
 */
package app.user.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.data.repository_remote.user.RemoteUserRepositoryImpl", f = "RemoteUserRepositoryImpl.kt", l = {636}, m = "createPaymentRequest")
public final class CreatePaymentRequestContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RemoteUserRepositoryImpl this$0;

    public CreatePaymentRequestContinuation(RemoteUserRepositoryImpl remoteUserRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = remoteUserRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label marks this continuation as resumed, so the method reuses it.
        this.label |= Integer.MIN_VALUE;
        // All four leading arguments are null on re-entry; this continuation is the only value
        // carried back in.
        return this.this$0.createPaymentRequest(null, null, null, null, this);
    }
}
