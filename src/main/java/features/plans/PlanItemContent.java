/*
 * Compose restart lambda that calls PlanItemOptionsBar again with the arguments captured at
 * construction. The Composer arrives as the first argument, and the changed flags are derived only
 * from the captured $changedFlags.
 */
package features.plans;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.SheetState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.plans.viewmodel.PlansViewModel;

import com.veldelix.focs.feature_focs.domain.model.plans.Plan;

import kotlin.Unit;

public final class PlanItemContent implements Function2 {
    public final boolean $canCancelOrderParacord;
    public final int $changedFlags;
    public final PlansViewModel $colorValue;
    public final Plan $expanded;
    public final SheetState $onCopyPlanFile;
    public final long $onEditPlanFile;
    public final androidx.compose.ui.Modifier $onConfirm;

    /**
     * Each parameter is stored under the field its assignment names, e.g. the Plan in $expanded
     * and the PlansViewModel in $colorValue, and invoke passes them back in that field order.
     */
    public PlanItemContent(int changedFlags, long onEditPlanFile, PlansViewModel plansViewModel, SheetState onCopyPlanFile, androidx.compose.ui.Modifier onConfirm, Plan plan, boolean canCancelOrderParacord) {
        this.$expanded = plan;
        this.$onCopyPlanFile = onCopyPlanFile;
        this.$colorValue = plansViewModel;
        this.$onEditPlanFile = onEditPlanFile;
        this.$canCancelOrderParacord = canCancelOrderParacord;
        this.$onConfirm = onConfirm;
        this.$changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // The incoming changed value is only cast and then ignored. The captured flags get bit 1
        // ORed in, e.g. 6 becomes 7, before going through updateChangedFlags.
        PlanItemOptionsBarCallsKt.PlanItemOptionsBar(this.$expanded, this.$onCopyPlanFile, this.$colorValue, this.$onEditPlanFile, this.$canCancelOrderParacord, this.$onConfirm, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1));
        return Unit.INSTANCE;
    }
}
