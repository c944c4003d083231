/*
 * Holds the suspended state of RemoteUserRepositoryImpl.updateUser; invokeSuspend saves the
 * resumed value in result and calls the method again with this continuation.
 */
package app.user.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.data.repository_remote.user.RemoteUserRepositoryImpl", f = "RemoteUserRepositoryImpl.kt", l = {278}, m = "updateUser")
public final class UpdateUserContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RemoteUserRepositoryImpl this$0;

    public UpdateUserContinuation(RemoteUserRepositoryImpl remoteUserRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = remoteUserRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null on re-entry.
        return this.this$0.updateUser(null, this);
    }
}
