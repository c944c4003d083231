/*
 * Draws one of three project-screen pieces again, chosen by the constructor that built it. Kind 0
 * draws a single project card with its colors, kind 1 draws the AI chat section for a State and an
 * AIChatsViewModel, and kind 2 draws the project toggle section for a State and a PlansViewModel.
 * item and handler are typed Object so that each constructor can store a different pair, and
 * invoke casts them back by kind. Kinds 0 and 1 always run their composable with a new mask, while
 * kind 2 checks the incoming mask first and may skip.
 */
package app.actions2;

import app.ai.chat.AIChatsSectionKt;
import ai.chat.viewmodel.AIChatsViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import app.icons.ThemeColors;
import app.projects.ui.ProjectToggleKtKt;
import app.ui.cards.ProjectCard;
import app.plans.viewmodel.PlansViewModel;
import com.veldelix.focs.feature_focs.domain.model.project.Project;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProjectContentAction implements Function2 {
    public final int kind;
    /**
     * Holds a Project for kind 0 and a State for kinds 1 and 2.
     */
    public final Object item;
    public final boolean enabled;
    /**
     * Holds ThemeColors, an AIChatsViewModel or a PlansViewModel, for kinds 0, 1 and 2 in that
     * order.
     */
    public final Object handler;

    public ProjectContentAction(Project item, ThemeColors handler, boolean enabled, int flags) {
        this.kind = 0;
        this.item = item;
        this.handler = handler;
        this.enabled = enabled;
    }

    public ProjectContentAction(State item, PlansViewModel handler, boolean enabled) {
        this.kind = 2;
        this.item = item;
        this.handler = handler;
        this.enabled = enabled;
    }

    public ProjectContentAction(int flags, State item, AIChatsViewModel handler, boolean enabled) {
        this.kind = 1;
        this.item = item;
        this.handler = handler;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Project project = (Project)this.item;
                ThemeColors themeColors = (ThemeColors)this.handler;
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ProjectCard.renderProjectCard(project, themeColors, this.enabled, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                State state = (State)this.item;
                AIChatsViewModel viewModel = (AIChatsViewModel)this.handler;
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                // AIChatsSection takes the mask as its first argument, ahead of the composer
                // and the captured values.
                AIChatsSectionKt.INSTANCE.AIChatsSection(RecomposeScopeImplKt.updateChangedFlags(1), composer, state, viewModel, this.enabled);
                return Unit.INSTANCE;
            }
            // Reached only by kind 2, which is set by the PlansViewModel constructor.
            default: {
                State state = (State)this.item;
                PlansViewModel viewModel = (PlansViewModel)this.handler;
                Composer composer = (Composer)composerArg;
                // Only this branch uses the incoming mask. For example, changed 2 passes false as
                // the first argument to shouldExecute, while changed 3 passes true. ProjectToggleSection renders only
                // when it returns true; otherwise the group is skipped.
                int changed = (Integer)changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The toggle section is called with mask 0 rather than an updated one.
                    ProjectToggleKtKt.ProjectToggleSection(viewModel, state, this.enabled, composer, 0);
                } else {
                    // skipToGroupEnd keeps the content composed earlier instead of drawing the
                    // section again.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
