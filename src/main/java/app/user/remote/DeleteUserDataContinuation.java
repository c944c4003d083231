/*
 * Holds the suspended state of RemoteUserRepositoryImpl.deleteUserData; invokeSuspend records the
 * resumed value and calls the method again with this continuation.
 */
package app.user.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.data.repository_remote.user.RemoteUserRepositoryImpl", f = "RemoteUserRepositoryImpl.kt", l = {384}, m = "deleteUserData")
public final class DeleteUserDataContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RemoteUserRepositoryImpl this$0;

    public DeleteUserDataContinuation(RemoteUserRepositoryImpl remoteUserRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = remoteUserRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label flags a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        // The method's first argument is null on re-entry.
        return this.this$0.deleteUserData(null, this);
    }
}
