package app.actions4;

import androidx.lifecycle.K_2;

import app.icons.IconResource;
import app.plans.viewmodel.PlanIntent;
import app.plans.viewmodel.PlansViewModel;

import c0.i0_2;
import c0.k0_2;

import focs.explorer.viewmodel.SummaryAction;
import focs.explorer.viewmodel.TodoDetailViewModel;

import ri.F_2;

public final class SelectGpt41Action implements Fi.a_2 {
    public final int classId;
    public final boolean $decisionSuccess;
    public final k0_2 $selectedModel$delegate;
    public final k0_2 $selectedModelIcon$delegate;
    public final K_2 $this_SidebarTriggerButton;

    public SelectGpt41Action(boolean decisionSuccess, K_2 viewModel, k0_2 mutableState, k0_2 mutableState2, int classId) {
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
                // The white logo is chosen when decisionSuccess is true.
                Integer icon = (!this.$decisionSuccess ? IconResource.OpenAILogo.INSTANCE : IconResource.OpenAILogoWhite.INSTANCE).iconRes;
                // The roles of the two states are swapped between branches: here the icon goes
                // into $selectedModel and the label into $selectedModelIcon.
                this.$selectedModel$delegate.setValue(icon);
                this.$selectedModelIcon$delegate.setValue("GPT 4.1");
                todoDetailViewModel.onEvent(new SummaryAction.ChangeTodoCreationAIModel("gpt-4.1"));
                return F_2.a;
            default:
                PlansViewModel plansViewModel = (PlansViewModel) this.$this_SidebarTriggerButton;
                i0_2 iconState = (i0_2) this.$selectedModelIcon$delegate;
                // The label "GPT 4.1" is for display, while the event carries the id "gpt-4.1".
                // $selectedModelIcon must be an i0_2 here.
                this.$selectedModel$delegate.setValue("GPT 4.1");
                iconState.f((!this.$decisionSuccess ? IconResource.OpenAILogo.INSTANCE : IconResource.OpenAILogoWhite.INSTANCE).iconRes);
                plansViewModel.handleEvent(new PlanIntent.ChangePlanCreationAIModel("gpt-4.1"));
                return F_2.a;
        }
    }
}
