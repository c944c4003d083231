/*
 * Holds the suspended state of RemoteUserRepositoryImpl.updateBitcoinWalletAddress; invokeSuspend
 * keeps the resumed value in result and calls the method again with this continuation.
 */
package app.user.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.data.repository_remote.user.RemoteUserRepositoryImpl", f = "RemoteUserRepositoryImpl.kt", l = {219}, m = "updateBitcoinWalletAddress")
public final class UpdateBitcoinWalletAddressContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RemoteUserRepositoryImpl this$0;

    public UpdateBitcoinWalletAddressContinuation(RemoteUserRepositoryImpl remoteUserRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = remoteUserRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label tells the method that it is resuming and should not wrap
        // this continuation again.
        this.label |= Integer.MIN_VALUE;
        // null is passed for the first argument on re-entry.
        return this.this$0.updateBitcoinWalletAddress(null, this);
    }
}
