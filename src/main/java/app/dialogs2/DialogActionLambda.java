/*
 * Wraps two different composable calls in one Function2, so Compose can restart either of them
 * with a composer and a changed mask. The constructor that is used fixes classId. invoke reads
 * classId and draws either the saved notification card or the plans screen. Both draw from the
 * same captured state, enabled flag, target and event view model.
 */
package app.dialogs2;

import kotlin.jvm.functions.Function2;

import app.plans.ui2.PlansScreen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import eventsystem.EventSystemViewModel;

import model.notification.SaveNotificationModel;

import kotlin.Unit;

public final class DialogActionLambda implements Function2 {
   // 0 renders the saved notification model, any other value the plans screen.
   public final int classId;
   public final State stateHolder;
   public final boolean enabled;
   public final Object target;
   public final EventSystemViewModel onAction;

   /**
    * Selects branch 0. Here target holds the notification model, and the trailing changed argument
    * is not kept.
    */
   public DialogActionLambda(SaveNotificationModel target, State stateHolder, EventSystemViewModel onAction, boolean enabled, int changed) {
      this.classId = 0;
      this.target = target;
      this.stateHolder = stateHolder;
      this.onAction = onAction;
      this.enabled = enabled;
   }

   /**
    * Selects branch 1. Here target is a second State, which becomes the third argument of
    * PlansScreen.showPlans.
    */
   public DialogActionLambda(State stateHolder, boolean enabled, State target, EventSystemViewModel onAction, int changed) {
      this.classId = 1;
      this.stateHolder = stateHolder;
      this.enabled = enabled;
      this.target = target;
      this.onAction = onAction;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      switch(this.classId) {
         case 0:
            this.invoke((Composer) composer, ((Integer) changed).intValue());
            return Unit.INSTANCE;
         default:
            this.invoke((Composer) composer, ((Integer) changed).intValue());
            return Unit.INSTANCE;
      }
   }

   /**
    * Ignores the incoming changed value and hands the child updateChangedFlags(1). That sets the
    * lowest bit, which forces the child to run instead of skipping.
    */
   public final void invoke(Composer composer, int changed) {
      switch(this.classId) {
         case 0:
            SavedModelCardKt.SavedModelCard((SaveNotificationModel) this.target, this.stateHolder, this.onAction, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return;
         default:
            PlansScreen.showPlans(this.stateHolder, this.enabled, (State) this.target, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return;
      }
   }
}
