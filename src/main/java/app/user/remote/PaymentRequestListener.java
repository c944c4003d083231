/*
 * Turns Firestore snapshot events for a document into Resource values offered to a producer
 * channel. Each event yields exactly one offer. Firestore's exception gives an Error with its
 * message. A converted PaymentRequest gives a Success. A document that is missing or won't convert
 * gives an Error with a fixed text.
 */
package app.user.remote;

import com.veldelix.focs.feature_focs.domain.model.user.PaymentRequest;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

import app.common.Resource;

import app.compose.animation.StringFormatter;

import kotlinx.coroutines.channels.ProducerScope;

/**
 * Typed to DocumentSnapshot, so the event value needs no cast, unlike the raw-typed
 * BtcPriceListener.
 */
public final class PaymentRequestListener implements EventListener<DocumentSnapshot> {
    public final ProducerScope emitter;

    public PaymentRequestListener(ProducerScope producerScope) {
        this.emitter = producerScope;
    }

    @Override // com.google.firebase.firestore.EventListener
    public final void onEvent(DocumentSnapshot documentSnapshot, FirebaseFirestoreException firebaseFirestoreException) {
        // The exception is checked first, so an error wins even if a snapshot was also passed.
        if (firebaseFirestoreException != null) {
            String message = StringFormatter.concat("Error fetching user: ", firebaseFirestoreException.getLocalizedMessage());
            Resource.Error error = new Resource.Error(message, (Boolean) null);
            this.emitter.offer(error);
            return;
        }
        // A null snapshot and a snapshot of a nonexistent document both fall through to the
        // not-found Error below.
        if (documentSnapshot != null && documentSnapshot.exists()) {
            PaymentRequest paymentRequest = documentSnapshot.toObject(PaymentRequest.class);
            // toObject returning null on an existing document gets its own Error text, distinct
            // from the missing-document case.
            if (paymentRequest != null) {
                this.emitter.offer(new Resource.Success(paymentRequest, null));
                return;
            } else {
                Resource.Error conversionError = new Resource.Error("User not found or could not be converted", (Boolean) null);
                this.emitter.offer(conversionError);
                return;
            }
        }
        Resource.Error notFoundError = new Resource.Error("User not found", (Boolean) null);
        this.emitter.offer(notFoundError);
    }
}
