/*
 * Runs the composable body of a plan's date field. Each run reads the current PlanState to get the
 * step's date text and two colours. It keeps two callbacks in the composer and passes everything
 * to AlarmPermissionAlert. Both callbacks capture the same view model, scope, dateState and focus
 * requester, so they act on one shared field state.
 */
package app.insertplan;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import alarm.ui.AlarmDatePickerKt;

import app.icons.ThemeColors;
import app.plans.viewmodel.PlanState;
import app.plans.viewmodel.PlansViewModel;
import app.serial.DividerComposable;
import app.ui.actions2.SpeechOrDateCallback;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor;
import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan;
import com.veldelix.focs.feature_focs.domain.model.project.Project;

import features.plans.HomeActionHandler;

import kotlin.Unit;

import androidx.compose.ui.focus.FocusRequester;

public final class DateFieldLambda implements Function2 {
   public final State uiState;
   public final boolean useRandomColor;
   public final ThemeColors colors;
   public final PlansViewModel viewModel;
   public final CoroutineScope scope;
   public final MutableState dateState;
   public final FocusRequester navController;

   public DateFieldLambda(PlansViewModel viewModel, CoroutineScope scope, MutableState dateState, State uiState, ThemeColors colors, FocusRequester navController, boolean useRandomColor) {
      this.uiState = uiState;
      this.useRandomColor = useRandomColor;
      this.colors = colors;
      this.viewModel = viewModel;
      this.scope = scope;
      this.dateState = dateState;
      this.navController = navController;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.invoke((Composer) composer, ((Integer) changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int changed) {
      // The body may be skipped only when the low two bits of changed equal 2 and the composer
      // allows skipping. For example, changed 2 gives 2 & 3 = 2 and may skip, while changed 3
      // gives 3 and runs, and its low bit also forces it. When skipped, skipToGroupEnd keeps the
      // earlier output.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         StepSmallPlan stepPlan = ((PlanState) this.uiState.getValue()).planSmallStepSingle;
         String dateValue;
         // A missing step plan and a null date both become the empty string, so the alert never
         // receives null.
         if (stepPlan == null || (dateValue = stepPlan.getDateValue()) == null) {
            dateValue = "";
         }

         long accentColor;
         // accentColor follows the flag: the random colour when it is set, otherwise the project's
         // colour, otherwise the theme default. For example, flag false with no project gives
         // defaultColor().
         if (this.useRandomColor) {
            accentColor = this.colors.randomColor();
         } else {
            Project project = ((PlanState) this.uiState.getValue()).projectSingle;
            if (project != null) {
               RandomColor colorRandom = project.getColorRandom();
               if (colorRandom != null) {
                  accentColor = DividerComposable.toColorValue(colorRandom);
               } else {
                  accentColor = this.colors.defaultColor();
               }
            } else {
               accentColor = this.colors.defaultColor();
            }
         }

         // projectColor ignores useRandomColor. With the flag on, the two colours can differ, yet
         // both fall back to defaultColor() when there is no project colour.
         Project project = ((PlanState) this.uiState.getValue()).projectSingle;
         RandomColor colorRandom;
         long projectColor;
         if (project != null && (colorRandom = project.getColorRandom()) != null) {
            projectColor = DividerComposable.toColorValue(colorRandom);
         } else {
            projectColor = this.colors.defaultColor();
         }

         PlansViewModel viewModel = this.viewModel;
         boolean viewModelChanged = composer.changedInstance(viewModel);
         CoroutineScope scope = this.scope;
         // The non-short-circuit | makes both changedInstance calls run on every composition, so
         // the composer's slots are read in the same order each time.
         boolean inputsChanged = viewModelChanged | composer.changedInstance(scope);
         Object pickCallback = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         // A new callback is built on first composition, when the slot holds getEmpty(), or when
         // the view model or scope instance changed. Otherwise the stored one is reused.
         if (inputsChanged || pickCallback == empty) {
            pickCallback = new SpeechOrDateCallback(viewModel, this.dateState, scope, this.navController);
            composer.updateRememberedValue(pickCallback);
         }

         Function1 onDatePicked = (Function1) pickCallback;
         // This second remembered slot comes after the first. Swapping or dropping either would
         // make each read the other's stored object.
         boolean handlerInputsChanged = composer.changedInstance(viewModel) | composer.changedInstance(scope);
         Object actionHandler = composer.rememberedValue();
         if (handlerInputsChanged || actionHandler == empty) {
            actionHandler = new HomeActionHandler(viewModel, this.dateState, scope, this.navController);
            composer.updateRememberedValue(actionHandler);
         }

         AlarmDatePickerKt.AlarmPermissionAlert(dateValue, onDatePicked, (Function0) actionHandler, accentColor, this.useRandomColor, projectColor, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }

   }
}
