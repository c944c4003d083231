/*
 * Holds the suspended state of RemoteUserRepositoryImpl.linkPhoneToCurrentUser: the step label,
 * the last resumed result and a FirebaseUser. On resume it calls that method again with itself as
 * the continuation.
 */
package app.user.remote;

import com.google.firebase.auth.FirebaseUser;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.data.repository_remote.user.RemoteUserRepositoryImpl", f = "RemoteUserRepositoryImpl.kt", l = {944,
        953}, m = "linkPhoneToCurrentUser")
public final class LinkPhoneContinuation extends ContinuationImpl {
    public int label;
    public final RemoteUserRepositoryImpl repository;
    public Object result;
    // Kept on the continuation so its value outlasts a suspension of the method.
    public FirebaseUser user;

    public LinkPhoneContinuation(RemoteUserRepositoryImpl remoteUserRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = remoteUserRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this continuation as resumed so the suspended call picks up its state
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null as the first argument; the label and result stored here are what
        // change between calls.
        return this.repository.linkPhoneToCurrentUser(null, this);
    }
}
