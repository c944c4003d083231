/*
 * Holds the suspended state of RemoteUserRepositoryImpl.verifyPurchaseInAppProduct; invokeSuspend
 * stores the resumed value in result and calls the method again with this continuation.
 */
package app.user.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.data.repository_remote.user.RemoteUserRepositoryImpl", f = "RemoteUserRepositoryImpl.kt", l = {532}, m = "verifyPurchaseInAppProduct")
public final class VerifyPurchaseInAppProductContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RemoteUserRepositoryImpl this$0;

    public VerifyPurchaseInAppProductContinuation(RemoteUserRepositoryImpl remoteUserRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = remoteUserRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label tells the method that it is resuming, so it continues with
        // this object rather than creating a new continuation.
        this.label |= Integer.MIN_VALUE;
        // The three leading arguments are null on re-entry.
        return this.this$0.verifyPurchaseInAppProduct(null, null, null, this);
    }
}
