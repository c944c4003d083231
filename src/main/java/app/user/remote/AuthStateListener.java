/*
 * Bridges Firebase auth changes into a channel, offering true when a current user exists and false
 * otherwise; offer does not suspend, so it can run inside the callback.
 */
package app.user.remote;

import com.google.firebase.auth.FirebaseAuth;

import kotlinx.coroutines.channels.ProducerScope;

public final class AuthStateListener implements FirebaseAuth.AuthStateListener {
    public final ProducerScope producerScope;

    public AuthStateListener(ProducerScope producerScope) {
        this.producerScope = producerScope;
    }

    @Override
    public final void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        this.producerScope.offer(Boolean.valueOf(firebaseAuth.getCurrentUser() != null));
    }
}
