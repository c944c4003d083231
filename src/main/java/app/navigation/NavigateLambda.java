/*
 * No-argument callback that tells the event view model to close the event signal.
 */
package app.navigation;

import kotlin.jvm.functions.Function0;

import eventsystem.EventSystemViewModel;

import eventsystem.FocsEvent;

import kotlin.Unit;

public final class NavigateLambda implements Function0 {
   public final int actionId;
   public final EventSystemViewModel viewModel;

   public NavigateLambda(EventSystemViewModel viewModel, int actionId) {
      this.actionId = actionId;
      this.viewModel = viewModel;
   }

   @Override
   public Object invoke() {
      // Both branches send the same close event, so every actionId gives the same result.
      switch (this.actionId) {
         case 0:
            viewModel.onEvent(FocsEvent.CloseEventSignal.INSTANCE);
            return Unit.INSTANCE;
         default:
            viewModel.onEvent(FocsEvent.CloseEventSignal.INSTANCE);
            return Unit.INSTANCE;
      }
   }
}
