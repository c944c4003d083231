/*
 * Shows the limited-access dialog as a restartable composable, with the limited and
 * currently_limited string resources as heading and body text. Its body is skipped when Compose
 * reports that nothing needs redrawing. It registers a ComposableLambdaAdapter of kind 0, so a
 * later recomposition calls it again with the same view model and flags.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import app.billing.FCoinMarketViewModel;
import app.dialog.ProjectDialog;
import app.navigation.routes.GraphBuilderLambda;
import app.resources.AppUtils;

import com.veldelix.focs.R;

import kotlin.jvm.functions.Function0;

public final class ContentPlaceholderKt {
    public static final void ContentPlaceholder(final FCoinMarketViewModel viewModel, Composer composer, final int changed) {
        Composer $composer = composer.startRestartGroup(1726069374);
        // Bit 0 of changed forces execution. The adapter sets this bit on every restart, so
        // restarts never skip the body.
        int forceFlag = changed & 1;
        if ($composer.shouldExecute(forceFlag != 0, forceFlag)) {
            String heading = AppUtils.getStringResource(R.string.limited, $composer);
            String text = AppUtils.getStringResource(R.string.currently_limited, $composer);
            // The callback passed to the dialog is created only while its slot is empty. One
            // GraphBuilderLambda is then reused across recompositions instead of a new one being
            // built each time.
            Object objRememberedValue = $composer.rememberedValue();
            if (objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new GraphBuilderLambda(1);
                $composer.updateRememberedValue(objRememberedValue);
            }
            ProjectDialog.show(heading, null, (Function0) objRememberedValue, null, null, null, null, false, false, false, false, false, false, text, false, false, true, false, 20, 0L, false, false, null, false, false, false, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, $composer, 384, 102236160, 0, 0, 2147147770, 31);
        } else {
            $composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the body read state that can change, and
        // then no restart block is registered.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = $composer.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new ComposableLambdaAdapter(viewModel, changed, 0));
        }
    }
}
