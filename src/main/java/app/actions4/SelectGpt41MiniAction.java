package app.actions4;

import androidx.lifecycle.ViewModel;

import app.icons.IconResource;
import app.plans.viewmodel.PlanIntent;
import app.plans.viewmodel.PlansViewModel;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import focs.explorer.viewmodel.SummaryAction;
import focs.explorer.viewmodel.TodoDetailViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class SelectGpt41MiniAction implements Function0 {
    public final int classId;
    public final boolean $decisionSuccess;
    public final MutableState $selectedModel$delegate;
    public final MutableState $selectedModelIcon$delegate;
    public final ViewModel $this_SidebarTriggerButton;

    public SelectGpt41MiniAction(boolean decisionSuccess, ViewModel viewModel, MutableState mutableState, MutableState mutableState2, int classId) {
        this.classId = classId;
        this.$decisionSuccess = decisionSuccess;
        this.$this_SidebarTriggerButton = viewModel;
        this.$selectedModel$delegate = mutableState;
        this.$selectedModelIcon$delegate = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                TodoDetailViewModel todoDetailViewModel = (TodoDetailViewModel) this.$this_SidebarTriggerButton;
                // The icon comes from decisionSuccess: false gives the plain logo, true the white
                // one.
                Integer icon = (!this.$decisionSuccess ? IconResource.OpenAILogo.INSTANCE : IconResource.OpenAILogoWhite.INSTANCE).resId;
                // For id 0 the icon id goes into the state named selectedModel and the label into
                // selectedModelIcon, opposite to the default branch; the caller's argument order
                // must follow that.
                this.$selectedModel$delegate.setValue(icon);
                this.$selectedModelIcon$delegate.setValue("GPT 4.1 mini");
                todoDetailViewModel.onEvent(new SummaryAction.ChangeTodoCreationAIModel("gpt-4.1-mini"));
                return Unit.INSTANCE;
            default:
                PlansViewModel plansViewModel = (PlansViewModel) this.$this_SidebarTriggerButton;
                MutableIntState iconState = (MutableIntState) this.$selectedModelIcon$delegate;
                // In this branch $selectedModelIcon must be an MutableIntState, since the icon goes through
                // its f.
                this.$selectedModel$delegate.setValue("GPT 4.1 mini");
                iconState.setIntValue((!this.$decisionSuccess ? IconResource.OpenAILogo.INSTANCE : IconResource.OpenAILogoWhite.INSTANCE).resId);
                // Both branches post the lowercase hyphenated id, which differs from the display
                // label stored in the state.
                plansViewModel.handleEvent(new PlanIntent.ChangePlanCreationAIModel("gpt-4.1-mini"));
                return Unit.INSTANCE;
        }
    }
}
