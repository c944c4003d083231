/*
 * Holds the suspended state of RemoteUserRepositoryImpl.updateFCoinUsage; invokeSuspend records
 * the resumed value and re-enters the method with this continuation.
 */
package app.user.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.data.repository_remote.user.RemoteUserRepositoryImpl", f = "RemoteUserRepositoryImpl.kt", l = {802}, m = "updateFCoinUsage")
public final class UpdateFCoinUsageContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RemoteUserRepositoryImpl this$0;

    public UpdateFCoinUsageContinuation(RemoteUserRepositoryImpl remoteUserRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = remoteUserRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label flags a resume, so the method reuses this object.
        this.label |= Integer.MIN_VALUE;
        // The method is re-entered with 0 for its first argument.
        return this.this$0.updateFCoinUsage(0, this);
    }
}
