/*
 * Reports a failed feedback submission as a Resource.Error offered to the producer channel, with
 * the exception's localized message appended to a fixed prefix.
 */
package app.user.remote;

import app.common.Resource;

import app.compose.animation.StringFormatter;

import kotlinx.coroutines.channels.ProducerScope;

import com.google.android.gms.tasks.OnFailureListener;

public final class FeedbackFailureListener implements OnFailureListener {
    public final ProducerScope emitter;

    public FeedbackFailureListener(ProducerScope producerScope) {
        this.emitter = producerScope;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        String message = StringFormatter.concat("Failed to submit feedback: ", exc.getLocalizedMessage());
        Resource.Error error = new Resource.Error(message, (Boolean) null);
        // This listener handles only failures; nothing is offered here when the submission
        // succeeds.
        this.emitter.offer(error);
    }
}
