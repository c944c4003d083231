/*
 * Holds the suspended state of RemoteUserRepositoryImpl.verifyNewPurchase; invokeSuspend records
 * the resumed value and re-enters the method with this continuation.
 */
package app.user.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.data.repository_remote.user.RemoteUserRepositoryImpl", f = "RemoteUserRepositoryImpl.kt", l = {745}, m = "verifyNewPurchase")
public final class VerifyNewPurchaseContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RemoteUserRepositoryImpl this$0;

    public VerifyNewPurchaseContinuation(RemoteUserRepositoryImpl remoteUserRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = remoteUserRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label marks a resume, so the method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        // The three leading arguments are null on re-entry.
        return this.this$0.verifyNewPurchase(null, null, null, this);
    }
}
