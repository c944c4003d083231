/*
 * Coroutine body that closes the plan form and resets plan-creation state. It hides the
 * bottom-sheet form, clears the loading flag and hides the software keyboard when one is present.
 * It then sends a fixed series of PlanIntent events to PlansViewModel. SavePlanAction launches it,
 * and it undoes what SavePlanEffect sets.
 */
package app.editplan;

import androidx.compose.ui.platform.SoftwareKeyboardController;
import app.bottomsheet.AccessController;
import app.plans.viewmodel.PlanIntent;
import app.plans.viewmodel.PlansViewModel;
import app.ui.insert.PlanCreationMethod;
import androidx.compose.runtime.MutableState;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.views.EditPlanScreenKt$EditPlanScreen$6$4$1$1", f = "EditPlanScreen.kt", l = {}, m = "invokeSuspend")
public final class ResetEditFormEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AccessController form;
    public final MutableState<Boolean> loadingState;
    // May be null, so invokeSuspend checks it before hiding the keyboard.
    public final SoftwareKeyboardController sheet;
    public final PlansViewModel events;

    public ResetEditFormEffect(PlansViewModel events, SoftwareKeyboardController sheet, MutableState loadingState, AccessController form, kotlin.coroutines.Continuation completion) {
        super(2, (kotlin.coroutines.Continuation<Object>) completion);
        this.form = form;
        this.loadingState = loadingState;
        this.sheet = sheet;
        this.events = events;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        SoftwareKeyboardController sheetCallback = this.sheet;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ResetEditFormEffect(events, sheetCallback, loadingState, form, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResetEditFormEffect) ((Object) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion))).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // The form is hidden and the loading flag cleared before any view model event is sent.
        this.form.setVisible(false);
        this.loadingState.setValue(Boolean.FALSE);
        SoftwareKeyboardController sheetCallback = this.sheet;
        // When no keyboard controller is available, the hide step is skipped.
        if (sheetCallback != null) {
            sheetCallback.hide();
        }
        // The same SelectMethod value is used for both creation-method events below.
        PlanCreationMethod creationMethod = PlanCreationMethod.SelectMethod;
        PlanIntent.ChangePlanCreationMethod changePlanCreationMethod = new PlanIntent.ChangePlanCreationMethod(creationMethod);
        this.events.handleEvent(changePlanCreationMethod);
        // The date and time are set to empty strings.
        this.events.handleEvent(new PlanIntent.UpdateDate(""));
        this.events.handleEvent(new PlanIntent.UpdateTime(""));
        // All small-plan steps are removed before the creation method is sent a second time.
        this.events.handleEvent(PlanIntent.RemoveAllStepSmallPlan.INSTANCE);
        this.events.handleEvent(new PlanIntent.ChangePlanCreationMethod(creationMethod));
        // This clears editSignalBigPlan, the flag CompletePlanEffect checks before it shows the
        // form.
        this.events.handleEvent(new PlanIntent.EditSignalBigPlan(false));
        this.events.handleEvent(new PlanIntent.ChangeAlarmsAI(false));
        // The AI plan type returns to "custom", with AI alarms turned off by the line above.
        this.events.handleEvent(new PlanIntent.ChangePlanTypeAI("custom"));
        return kotlin.Unit.INSTANCE;
    }
}
