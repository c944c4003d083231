/*
 * Holds the suspended state of RemoteUserRepositoryImpl.assignFCoin; invokeSuspend saves the
 * resumed value and re-enters that method with this continuation.
 */
package app.user.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.data.repository_remote.user.RemoteUserRepositoryImpl", f = "RemoteUserRepositoryImpl.kt", l = {463}, m = "assignFCoin")
public final class AssignFCoinContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RemoteUserRepositoryImpl this$0;

    public AssignFCoinContinuation(RemoteUserRepositoryImpl remoteUserRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = remoteUserRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label tells the method that it is resuming this continuation rather than
        // starting fresh.
        this.label |= Integer.MIN_VALUE;
        // The method is re-entered with null as its first argument; state carried across the
        // suspension lives in this object.
        return this.this$0.assignFCoin(null, this);
    }
}
