/*
 * Holds the suspended state of RemoteUserRepositoryImpl.checkAppIntegrity; invokeSuspend stores
 * the resumed value and calls the method again with this continuation.
 */
package app.user.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.data.repository_remote.user.RemoteUserRepositoryImpl", f = "RemoteUserRepositoryImpl.kt", l = {416}, m = "checkAppIntegrity")
public final class CheckAppIntegrityContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RemoteUserRepositoryImpl this$0;

    public CheckAppIntegrityContinuation(RemoteUserRepositoryImpl remoteUserRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = remoteUserRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label marks a resume, telling the method to reuse this continuation.
        this.label |= Integer.MIN_VALUE;
        // null is passed for the method's first parameter on re-entry.
        return this.this$0.checkAppIntegrity(null, this);
    }
}
