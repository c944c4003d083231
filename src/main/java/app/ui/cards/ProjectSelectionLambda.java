/*
 * Composable wrapper that renders one project card by forwarding the captured project, theme
 * colors and selection flag to ProjectCard.renderProjectCard.
 */
package app.ui.cards;

import app.icons.ThemeColors;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.veldelix.focs.feature_focs.domain.model.project.Project;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProjectSelectionLambda implements Function2 {
    public final ThemeColors colorTheme;

    public final boolean selected;

    public final Project project;

    /**
     * The changed argument is not stored.
     */
    public ProjectSelectionLambda(Project project, ThemeColors colorTheme, boolean selected, int changed) {
        this.project = project;
        this.colorTheme = colorTheme;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        ((Number) flagsValue).intValue();
        // Incoming flags are only cast to Number; the call always gets updateChangedFlags(1).
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ProjectCard.renderProjectCard(this.project, this.colorTheme, this.selected, composer, changed);
        return Unit.INSTANCE;
    }
}
