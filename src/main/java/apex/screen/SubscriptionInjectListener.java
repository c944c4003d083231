/*
 * Listener that runs the one-time injection step for an InjectableActivity when its context
 * becomes available.
 */
package apex.screen;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.veldelix.focs.feature_focs.presentation.billing.subscription.views.SubscriptionActivity;

public final class SubscriptionInjectListener implements OnContextAvailableListener {
   public final InjectableActivity activity;

   public SubscriptionInjectListener(InjectableActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      InjectableActivity activity = this.activity;
      // The flag is set before anything else, so repeat callbacks skip this block.
      if (!activity.isInjected) {
         activity.isInjected = true;
         // The component must be a ProjectRecomposer and the activity a SubscriptionActivity, or
         // these casts throw ClassCastException.
         ProjectRecomposer injector = (ProjectRecomposer) activity.generatedComponent();
         SubscriptionActivity sa = (SubscriptionActivity) activity;
         injector.getClass();
      }
   }
}
