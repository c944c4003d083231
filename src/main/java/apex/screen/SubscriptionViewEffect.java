/*
 * Coroutine body for the subscription screen: when run, it reads the current subscription state
 * and, only if the subscription is completed, sends a ChangeView event naming "completed" to the
 * view model. Each run uses a fresh instance that create builds from the captured state and view
 * model.
 */
package apex.screen;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.billing.subscription.SubscriptionEvent;
import app.billing.subscription.SubscriptionState;
import app.billing.subscription.SubscriptionViewModel;

import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
   c = "com.veldelix.focs.feature_focs.presentation.billing.subscription.views.SubscriptionViewKt$SubscriptionView$2$1",
   f = "SubscriptionView.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SubscriptionViewEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   // Read when the coroutine runs, so the check sees the latest state rather than the state at
   // creation.
   public final State<SubscriptionState> uiState;
   public final SubscriptionViewModel eventSink;

   public SubscriptionViewEffect(State<SubscriptionState> uiState, SubscriptionViewModel eventSink, Continuation<? super SubscriptionViewEffect> completion) {
      super(2, (Continuation)completion);
      this.uiState = uiState;
      this.eventSink = eventSink;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The scope argument is ignored; only the captured fields carry over to the new instance.
      return (Continuation)(new SubscriptionViewEffect(this.uiState, this.eventSink, (Continuation)completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SubscriptionViewEffect)(Object)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure, so no event is sent then.
      ResultKt.throwOnFailure(result);
      if ((this.uiState.getValue()).getSubscriptionCompleted()) {
         SubscriptionEvent.ChangeView event = new SubscriptionEvent.ChangeView("completed");
         this.eventSink.onEvent((SubscriptionEvent)event);
      }

      return Unit.INSTANCE;
   }
}
