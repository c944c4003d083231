package app.actions2;

import ai.chat.ui.AiChatHeader;
import ai.chat.viewmodel.AIChatsViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import app.icons.ThemeColors;
import app.plans.ui.PlansHeader;
import app.plans.viewmodel.PlansViewModel;
import com.veldelix.focs.feature_focs.domain.model.project.Project;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Three renderers behind one lambda. Kind 0 takes a Project with ThemeColors, kind 1 a State with
 * AIChatsViewModel, and kind 2 a State with PlansViewModel. The item and handler fields are cast
 * to match.
 */
public final class ProjectContentAction implements Function2 {
    public final int kind;
    public final Object item;
    public final boolean enabled;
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
                ProjectCardView.renderProject(project, themeColors, this.enabled, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                State state = (State)this.item;
                AIChatsViewModel viewModel = (AIChatsViewModel)this.handler;
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                // AiChatHeader.render takes the mask as its first argument, ahead of the composer
                // and the captured values.
                AiChatHeader.render(RecomposeScopeImplKt.updateChangedFlags(1), composer, state, viewModel, this.enabled);
                return Unit.INSTANCE;
            }
            default: {
                State state = (State)this.item;
                PlansViewModel viewModel = (PlansViewModel)this.handler;
                Composer composer = (Composer)composerArg;
                // Only this branch uses the incoming mask. For example, changed 2 passes false as
                // the second argument to p, while changed 3 passes true. PlansHeader renders only
                // when p returns true; otherwise the group is skipped.
                int changed = (Integer)changedArg;
                if (composer.p(changed & 1, (changed & 3) != 2)) {
                    PlansHeader.render(0, viewModel, composer, state, this.enabled);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
