/*
 * Runs one of four UI actions, chosen by caseIndex, when invoked as a no-argument Kotlin function;
 * the three Object-typed captures are cast to a different type in each case. Cases 0 and 2 launch
 * a coroutine in the captured scope, and that coroutine receives the shared MutableState. Case 1
 * raises a float progress by one and writes the clamped value into each selected notification day.
 * Every other index turns an access controller off, sets the state to false and sends a
 * plan-creation-method intent. Every path returns Unit.
 */
package app.blocker.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.bottomsheet.AccessController;
import app.chat.events.FilesViewModel;
import app.data.files.NotificationDay;
import app.files.ui.CloseAiChatsEffect;
import app.plans.viewmodel.PlanIntent;
import app.plans.viewmodel.PlansViewModel;
import app.ui.insert.PlanCreationMethod;

import kotlinx.coroutines.BuildersKt;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.CoroutineScope;

public final class ActionInvoker implements Function0 {
    public final int caseIndex;
    public final Object scope;
    public final MutableState state;
    public final Object owner;

    /**
     * The state argument comes second and scope third, which differs from the field order. Each
     * case casts scope and owner to its own types, so arguments passed in the wrong slots fail
     * with ClassCastException only when invoke runs.
     */
    public ActionInvoker(int caseIndex, MutableState state, Object scope, Object owner) {
        this.caseIndex = caseIndex;
        this.scope = scope;
        this.state = state;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                {
                    CoroutineScope scope = (CoroutineScope) this.scope;
                    Context context = (Context) owner;
                    BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ContextStateJob(context, this.state, null));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    androidx.compose.runtime.MutableFloatState progress = (androidx.compose.runtime.MutableFloatState) this.scope;
                    // The owner slot holds the list of notification days; the list in the state
                    // field supplies the indices to update.
                    State days = (MutableState) owner;
                    // raise the value by one, clamped to 0..100, and apply it to every selected entry
                    float value = RangesKt.coerceIn(progress.getFloatValue() + 1, 0.0F, 100.0F);
                    progress.setFloatValue(value);
                    // The state list holds indices into the days list, for example [0, 2]. With
                    // progress 41.6 the new value is 42.6, and entries 0 and 2 are replaced by
                    // copies carrying 42 (after the int cast) and false. An index outside the days
                    // list makes get or set throw.
                    Iterator iterator = ((List) this.state.getValue()).iterator();
                    while (iterator.hasNext()) {
                        int index = ((Number) iterator.next()).intValue();
                        ((List) days.getValue())
                                .set(index,
                                NotificationDayLimit.copy((NotificationDay) ((List) days.getValue()).get(index), false, (int) value));
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    CoroutineScope scope = (CoroutineScope) this.scope;
                    FilesViewModel viewModel = (FilesViewModel) owner;
                    BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CloseAiChatsEffect(this.state, viewModel, null));
                    return Unit.INSTANCE;
                }
            // Any caseIndex other than 0, 1 or 2, including negative ones, lands here.
            default:
                {
                    AccessController controller = (AccessController) this.scope;
                    PlansViewModel viewModel = (PlansViewModel) owner;
                    controller.setEnabled(false);
                    Boolean value = Boolean.FALSE;
                    this.state.setValue(value);
                    viewModel.onIntent(new PlanIntent.ChangePlanCreationMethod(PlanCreationMethod.SelectMethod));
                    return Unit.INSTANCE;
                }
        }
    }
}
