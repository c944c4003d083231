/*
 * Holds one list item and its display settings and, when invoked with a Composer and a change
 * mask, draws that item again. Kind 0 casts the item to an AIChat and draws it with AIChatItem;
 * any other kind casts it to a Plan and draws it with PlanCard.renderPlan. Both branches pass the
 * same captured duration, enabled flag and colors, only unbox the incoming mask without using it,
 * and send a new mask built from 1.
 */
package app.actions2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.icons.ThemeColors;
import app.ui.cards.PlanCard;
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat;
import com.veldelix.focs.feature_focs.domain.model.plans.Plan;
import java.io.Serializable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AiChatPlanLauncher implements Function2 {
    public final int kind;
    public final Serializable item;
    public final long durationMillis;
    public final boolean enabled;
    public final ThemeColors handler;

    public AiChatPlanLauncher(Serializable item, long durationMillis, boolean enabled, ThemeColors handler, int flags, int kind) {
        this.kind = kind;
        this.item = item;
        this.durationMillis = durationMillis;
        this.enabled = enabled;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The kind must match the item's type: a Plan stored with kind 0, or an AIChat stored with
        // another kind, fails the cast with ClassCastException.
        switch (this.kind) {
            case 0: {
                AIChat chat = (AIChat)this.item;
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AIChatItemKt.AIChatItem(chat, this.durationMillis, this.enabled, this.handler, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Plan plan = (Plan)this.item;
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                PlanCard.renderPlan(plan, this.durationMillis, this.enabled, this.handler, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
