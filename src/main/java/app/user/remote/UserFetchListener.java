/*
 * Turns each Firestore snapshot event into exactly one Resource offered to a channel. An exception
 * is checked first and becomes an error carrying its localized message. A null or missing document
 * becomes "User not found", and an existing document becomes Success when it maps to User or a
 * conversion error when it maps to null.
 */
package app.user.remote;

import app.common.Resource;
import app.compose.animation.StringFormatter;
import com.veldelix.focs.feature_focs.domain.model.user.User;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import kotlinx.coroutines.channels.ProducerScope;

public final class UserFetchListener implements EventListener {
    public final ProducerScope producerScope;

    public UserFetchListener(ProducerScope producerScope) {
        this.producerScope = producerScope;
    }

    @Override
    public final void onEvent(Object obj, FirebaseFirestoreException firebaseFirestoreException) {
        User user;
        DocumentSnapshot documentSnapshot = (DocumentSnapshot) obj;
        ProducerScope producerScope = this.producerScope;
        // Checked before the snapshot, so a snapshot delivered with an exception is ignored.
        if (firebaseFirestoreException != null) {
            producerScope.offer(new Resource.Error(StringFormatter.concat("Error fetching user: ", firebaseFirestoreException.getLocalizedMessage()), null));
            return;
        }
        // A null snapshot is treated the same as a missing document.
        boolean exists = documentSnapshot != null && documentSnapshot.exists();
        if (!exists) {
            producerScope.offer(new Resource.Error("User not found", null));
            return;
        }
        if (documentSnapshot != null) {
            user = (User) documentSnapshot.toObject(User.class);
        } else {
            user = null;
        }
        if (user != null) {
            producerScope.offer(new Resource.Success(user, null));
        } else {
            producerScope.offer(new Resource.Error("User not found or could not be converted", null));
        }
    }
}
