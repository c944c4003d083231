/*
 * Turns each Firestore snapshot event into exactly one Resource offered to a channel. An exception
 * becomes an error with its localized message, and a null or missing document becomes "User not
 * found". An existing document becomes Success when it maps to VersionFocs or a conversion error
 * when it maps to null.
 */
package app.user.remote;

import app.common.Resource;
import app.compose.animation.StringFormatter;
import com.veldelix.focs.feature_focs.domain.model.updates.VersionFocs;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import kotlinx.coroutines.channels.ProducerScope;

public final class VersionFocsListener implements EventListener {
    public final ProducerScope producerScope;

    public VersionFocsListener(ProducerScope producerScope) {
        this.producerScope = producerScope;
    }

    @Override
    public final void onEvent(Object obj, FirebaseFirestoreException firebaseFirestoreException) {
        VersionFocs versionFocs;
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
            // The document's fields are mapped onto VersionFocs, and a null result falls to the
            // conversion error below.
            versionFocs = (VersionFocs) documentSnapshot.toObject(VersionFocs.class);
        } else {
            versionFocs = null;
        }
        if (versionFocs != null) {
            producerScope.offer(new Resource.Success(versionFocs, null));
        } else {
            producerScope.offer(new Resource.Error("User not found or could not be converted", null));
        }
    }
}
