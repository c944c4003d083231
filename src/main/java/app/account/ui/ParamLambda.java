/*
 * Function object taking a Composer and an Integer that re-runs one of three composables with
 * three captured objects and a stored change mask. $parameter picks the target: 0 calls
 * SubscriptionDetails, 1 calls ProjectList and any other value calls EventSystemDialogPlanProject.
 * Each branch casts the stored objects to the types its target expects and passes $$changed, with
 * the low bit set, through updateChangedFlags.
 */
package app.account.ui;

import kotlin.jvm.functions.Function2;

import ai.chat.viewmodel.AIChatsViewModel;

import app.aichat.connect.ProjectListKt;

import app.dialog.plans.EventSystemDialogPlanProjectKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.veldelix.focs.feature_focs.domain.model.user.Rules;
import com.veldelix.focs.feature_focs.domain.model.user.User;

import eventsystem.EventSystemViewModel;

import kotlin.Unit;

public final class ParamLambda implements Function2<Composer, Integer, Unit> {
    public final int $$changed;
    public final int $parameter;
    public final Object $param3$delegate;
    public final Object this$0;
    public final Object this$1;

    public ParamLambda(MutableState mutableState, State state, AIChatsViewModel aIChatsViewModel, int changed) {
        // This constructor always selects case 1 and puts the MutableState in $param3$delegate,
        // which that branch passes as the first argument to ProjectList.
        this.$parameter = 1;
        this.$param3$delegate = mutableState;
        this.this$0 = state;
        this.this$1 = aIChatsViewModel;
        this.$$changed = changed;
    }

    /**
     * The third argument lands in $param3$delegate, so case 0 expects a MutableState there and the default
     * branch an EventSystemViewModel.
     */
    public ParamLambda(Object first, Object second, Object third, int changed, int parameter) {
        // Unlike the other constructor, this one lets the caller choose the branch, so first,
        // second and third must have the types that branch casts them to.
        this.$parameter = parameter;
        this.this$0 = first;
        this.this$1 = second;
        this.$param3$delegate = third;
        this.$$changed = changed;
    }

    @Override // Function2
    public final Unit invoke(Composer composer, Integer num) {
        switch (this.$parameter) {
            case 0:
                User user = (User) this.this$0;
                Rules rules = (Rules) this.this$1;
                MutableState mutableState = (MutableState) this.$param3$delegate;
                // Throws NullPointerException when num is null; its value is otherwise ignored.
                num.getClass();
                SubscriptionCardKt.SubscriptionDetails(user, rules, mutableState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                MutableState mutableState2 = (MutableState) this.$param3$delegate;
                State state = (State) this.this$0;
                AIChatsViewModel aIChatsViewModel = (AIChatsViewModel) this.this$1;
                // Unboxing num also throws NullPointerException on null; the int is discarded.
                num.intValue();
                ProjectListKt.ProjectList(mutableState2, state, aIChatsViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                State state2 = (State) this.this$0;
                State state3 = (State) this.this$1;
                EventSystemViewModel eventSystemViewModel = (EventSystemViewModel) this.$param3$delegate;
                num.getClass();
                EventSystemDialogPlanProjectKt.EventSystemDialogPlanProject(state2, state3, eventSystemViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
