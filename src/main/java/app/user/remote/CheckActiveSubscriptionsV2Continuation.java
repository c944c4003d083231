/*
 * Holds the suspended state of RemoteUserRepositoryImpl.checkActiveSubscriptionsV2; invokeSuspend
 * records the resumed value in result and calls the method again with this continuation.
 */
package app.user.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.data.repository_remote.user.RemoteUserRepositoryImpl", f = "RemoteUserRepositoryImpl.kt", l = {769}, m = "checkActiveSubscriptionsV2")
public final class CheckActiveSubscriptionsV2Continuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RemoteUserRepositoryImpl this$0;

    public CheckActiveSubscriptionsV2Continuation(RemoteUserRepositoryImpl remoteUserRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = remoteUserRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags a resume, so the method picks up this object instead
        // of creating another continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkActiveSubscriptionsV2(this);
    }
}
