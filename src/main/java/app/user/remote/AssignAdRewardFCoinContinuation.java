/*
 * Holds the suspended state of RemoteUserRepositoryImpl.assignAdRewardFCoin as a Kotlin coroutine
 * continuation; invokeSuspend stores the value it resumes with and re-enters that method with this
 * object.
 */
package app.user.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.data.repository_remote.user.RemoteUserRepositoryImpl", f = "RemoteUserRepositoryImpl.kt", l = {439}, m = "assignAdRewardFCoin")
public final class AssignAdRewardFCoinContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RemoteUserRepositoryImpl this$0;

    public AssignAdRewardFCoinContinuation(RemoteUserRepositoryImpl remoteUserRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = remoteUserRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this continuation as being resumed, so the method
        // reuses it instead of wrapping it in a new one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.assignAdRewardFCoin(this);
    }
}
