/*
 * Holds the suspended state of RemoteUserRepositoryImpl.updateUserPhoneInFirestore; invokeSuspend
 * stores the resumed value and re-enters the method with this continuation.
 */
package app.user.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.data.repository_remote.user.RemoteUserRepositoryImpl", f = "RemoteUserRepositoryImpl.kt", l = {993}, m = "updateUserPhoneInFirestore")
public final class UpdateUserPhoneInFirestoreContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RemoteUserRepositoryImpl this$0;

    public UpdateUserPhoneInFirestoreContinuation(RemoteUserRepositoryImpl remoteUserRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = remoteUserRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label tells the method that this continuation is being resumed, so it is
        // reused instead of wrapped.
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null on re-entry.
        return this.this$0.updateUserPhoneInFirestore(null, null, this);
    }
}
