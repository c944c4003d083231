package app.user.remote;

import com.veldelix.focs.feature_focs.domain.model.user.BTCPrice;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

import app.common.Resource;

import app.compose.animation.StringFormatter;

import kotlinx.coroutines.channels.ProducerScope;

public final class BtcPriceListener implements EventListener {
    public final ProducerScope emitter;

    public BtcPriceListener(ProducerScope producerScope) {
        this.emitter = producerScope;
    }

    @Override // com.google.firebase.firestore.EventListener
    public final void onEvent(Object obj, FirebaseFirestoreException firebaseFirestoreException) {
        DocumentSnapshot documentSnapshot = (DocumentSnapshot) obj;
        // The exception is checked first, so a failed event never reaches the snapshot, and every
        // event emits exactly one Resource.
        if (firebaseFirestoreException != null) {
            String message = StringFormatter.concat("Error fetching BTC price: ", firebaseFirestoreException.getLocalizedMessage());
            Resource.Error error = new Resource.Error(message, (Boolean) null);
            this.emitter.offer(error);
            return;
        }
        // A null snapshot and a missing document both end as "BTC price not found"; a document
        // that exists but fails conversion gets its own message.
        if (documentSnapshot != null && documentSnapshot.exists()) {
            BTCPrice price = documentSnapshot.toObject(BTCPrice.class);
            if (price != null) {
                this.emitter.offer(new Resource.Success(price, null));
                return;
            } else {
                Resource.Error conversionError = new Resource.Error("BTC price not found or could not be converted", (Boolean) null);
                this.emitter.offer(conversionError);
                return;
            }
        }
        Resource.Error notFoundError = new Resource.Error("BTC price not found", (Boolean) null);
        this.emitter.offer(notFoundError);
    }
}
