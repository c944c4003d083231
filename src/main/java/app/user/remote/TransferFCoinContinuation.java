/*
 * Holds the suspended state of RemoteUserRepositoryImpl.transferFCoin; invokeSuspend stores the
 * resumed value and re-enters the method with this continuation.
 */
package app.user.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.data.repository_remote.user.RemoteUserRepositoryImpl", f = "RemoteUserRepositoryImpl.kt", l = {488}, m = "transferFCoin")
public final class TransferFCoinContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RemoteUserRepositoryImpl this$0;

    public TransferFCoinContinuation(RemoteUserRepositoryImpl remoteUserRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = remoteUserRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label marks a resume, so the method reuses this object.
        this.label |= Integer.MIN_VALUE;
        // The method is re-entered with null and 0 for its first two arguments.
        return this.this$0.transferFCoin(null, 0, this);
    }
}
