/*
 * Holds the suspended state of RemoteUserRepositoryImpl.deleteUser, including a FirebaseUser kept
 * across a suspension; invokeSuspend stores the resumed value and re-enters the method.
 */
package app.user.remote;

import com.google.firebase.auth.FirebaseUser;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.data.repository_remote.user.RemoteUserRepositoryImpl", f = "RemoteUserRepositoryImpl.kt", l = {367, 369}, m = "deleteUser")
public final class DeleteUserContinuation extends ContinuationImpl {
    // Keeps the FirebaseUser alive between suspension points so the resumed method can read it
    // back.
    public FirebaseUser L$0;
    public int label;
    public Object result;
    public final RemoteUserRepositoryImpl this$0;

    public DeleteUserContinuation(RemoteUserRepositoryImpl remoteUserRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = remoteUserRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label marks a resume, so the method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteUser(this);
    }
}
