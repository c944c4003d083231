/*
 * Runs the composable body of a plan's time field. Each run reads PlanState for the project colour
 * and the step's time text. It keeps two callbacks in the composer that capture the view model,
 * scope, timeState and focus requester, and hands them to AlarmPermissionAlert together with a
 * fixed size. The first callback is used as a two-argument function and the second as a
 * no-argument function.
 */
package app.insertplan;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import alarm.ui.AlarmDialogsKt;

import app.callbacks2.ExportDialogLambda;
import app.compose.screen.LaunchOnFlag;
import app.icons.ThemeColors;
import app.plans.viewmodel.PlanState;
import app.plans.viewmodel.PlansViewModel;
import app.serial.DividerComposable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor;
import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan;
import com.veldelix.focs.feature_focs.domain.model.project.Project;

import kotlin.Unit;

import androidx.compose.ui.focus.FocusRequester;

public final class TimeFieldLambda implements Function2 {
   public final boolean useRandomColor;
   public final ThemeColors colors;
   public final State uiState;
   public final PlansViewModel viewModel;
   public final CoroutineScope scope;
   public final MutableState timeState;
   public final FocusRequester navController;

   public TimeFieldLambda(PlansViewModel viewModel, CoroutineScope scope, MutableState timeState, State uiState, ThemeColors colors, FocusRequester navController, boolean useRandomColor) {
      this.useRandomColor = useRandomColor;
      this.colors = colors;
      this.uiState = uiState;
      this.viewModel = viewModel;
      this.scope = scope;
      this.timeState = timeState;
      this.navController = navController;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.invoke((Composer) composer, ((Integer) changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int changed) {
      // Same skip rule as other restartable bodies. Low bits equal to 2 allow skipping when the
      // composer permits it, any other value runs the body, and a skip keeps the earlier output
      // through skipToGroupEnd.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         // Constant size, independent of state, passed as the dialog call's first argument.
         float size = 300;
         long accentColor;
         // Random colour when the flag is set, otherwise the project's colour, otherwise
         // defaultColor(). For example, a project without a colour gives defaultColor().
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

         Project project = ((PlanState) this.uiState.getValue()).projectSingle;
         RandomColor colorRandom;
         long projectColor;
         // Computed without looking at useRandomColor, so with the flag on it still carries the
         // project's colour or the default.
         if (project != null && (colorRandom = project.getColorRandom()) != null) {
            projectColor = DividerComposable.toColorValue(colorRandom);
         } else {
            projectColor = this.colors.defaultColor();
         }

         PlansViewModel viewModel = this.viewModel;
         boolean viewModelChanged = composer.changedInstance(viewModel);
         CoroutineScope scope = this.scope;
         // The plain | evaluates both changedInstance checks on every composition, which keeps the
         // slot order stable.
         boolean inputsChanged = viewModelChanged | composer.changedInstance(scope);
         Object timeCallback = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         // Built fresh only on first composition, when the slot equals getEmpty(), or after the
         // view model or scope instance changed. Otherwise the stored callback is reused.
         if (inputsChanged || timeCallback == empty) {
            timeCallback = new ExportDialogLambda(viewModel, this.timeState, scope, this.navController);
            composer.updateRememberedValue(timeCallback);
         }

         Function2 onTimePicked = (Function2) timeCallback;
         boolean dismissInputsChanged = composer.changedInstance(viewModel) | composer.changedInstance(scope);
         Object dismissCallback = composer.rememberedValue();
         // The second slot is read right after the first. Their order must stay fixed, or each
         // would pick up the other's object.
         if (dismissInputsChanged || dismissCallback == empty) {
            dismissCallback = new LaunchOnFlag(viewModel, this.timeState, scope, this.navController);
            composer.updateRememberedValue(dismissCallback);
         }

         Function0 onDismiss = (Function0) dismissCallback;
         StepSmallPlan stepPlan = ((PlanState) this.uiState.getValue()).planSmallStepSingle;
         String timeValue;
         // No step plan or a null time falls back to the empty string before reaching the dialog.
         if (stepPlan == null || (timeValue = stepPlan.getTimeValue()) == null) {
            timeValue = "";
         }

         AlarmDialogsKt.AlarmPermissionAlert(size, accentColor, projectColor, onTimePicked, onDismiss, timeValue, this.useRandomColor, composer, 6);
      } else {
         composer.skipToGroupEnd();
      }

   }
}
