/*
 * Turns each Firestore snapshot event into exactly one Resource offered to a channel. An exception
 * becomes an error with its localized message, and a null or missing document becomes "User not
 * found". An existing document becomes Success when it maps to Rules or a conversion error when it
 * maps to null.
 */
package app.user.remote;

import app.common.Resource;
import app.compose.animation.StringFormatter;
import com.veldelix.focs.feature_focs.domain.model.user.Rules;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import kotlinx.coroutines.channels.ProducerScope;

public final class UserRulesListener implements EventListener {
    public final ProducerScope producerScope;

    public UserRulesListener(ProducerScope producerScope) {
        this.producerScope = producerScope;
    }

    @Override
    public final void onEvent(Object obj, FirebaseFirestoreException firebaseFirestoreException) {
        DocumentSnapshot documentSnapshot = (DocumentSnapshot) obj;
        ProducerScope producerScope = this.producerScope;
        // Checked before the snapshot, so a snapshot delivered with an exception is ignored.
        if (firebaseFirestoreException != null) {
            producerScope.offer(new Resource.Error(StringFormatter.concat("Error fetching user: ", firebaseFirestoreException.getLocalizedMessage()), null));
            return;
        }
        boolean exists = documentSnapshot != null && documentSnapshot.exists();
        if (!exists) {
            producerScope.offer(new Resource.Error("User not found", null));
            return;
        }
        // The document's fields are mapped onto Rules, and a null result falls to the conversion
        // error below.
        Rules rules = documentSnapshot != null ? (Rules) documentSnapshot.toObject(Rules.class) : null;
        if (rules != null) {
            producerScope.offer(new Resource.Success(rules, null));
        } else {
            producerScope.offer(new Resource.Error("User not found or could not be converted", null));
        }
    }
}
