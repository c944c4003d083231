/*
 * Two composables show the same confirmation dialog through ProjectDialog.show. The title and
 * confirm label come from string resources, and the confirm action is an ActivityFinishLambda
 * remembered for the current Activity. SettingsDialog also takes a SubscriptionViewModel, and
 * SettingsDialogPreview does not. Each one skips its body when the composer allows. On exit, each
 * registers a restart lambda that holds its own inputs, so Compose can run it again.
 */
package app.ui.dialog2;


import app.selravio.ui.ActivityFinishLambda;

import app.navigation.routes2.ActivityResolver;

import app.resources.AppUtils;

import app.dialog.ProjectDialog;

import app.billing.subscription.SubscriptionViewModel;

import app.ui2.ComposableLambdaAdapter;

import app.projects2.ComposeLambda;

import android.app.Activity;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

public final class SettingsDialogs {

    public static final void SettingsDialog(final SubscriptionViewModel viewModel, Composer parentComposer, final int changed) {
        Composer composer = parentComposer.startRestartGroup(2017314529);
        // Bit 0 of changed is used both as the changed-parameters argument and as the flag word
        // for shouldExecute. When it is 0, the composer may skip to skipToGroupEnd.
        int forceFlag = changed & 1;
        if (composer.shouldExecute(forceFlag != 0, forceFlag)) {
            // The Activity is resolved from LocalContext, so the dialog follows whatever context
            // the composition supplies.
            final Activity activity = ActivityResolver.resolve(composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()), composer);
            final String title = AppUtils.getStringResource(2131887381, composer);
            String confirmText = AppUtils.getStringResource(2131886250, composer);
            boolean activityChanged = composer.changedInstance(activity);
            Object remembered = composer.rememberedValue();
            // The finish lambda is rebuilt only when the Activity instance changes or the slot is
            // still empty. Recompositions with the same Activity reuse one object.
            if (activityChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new ActivityFinishLambda(activity, 6);
                composer.updateRememberedValue(remembered);
            }
            // Only the title, the remembered lambda as the third argument and the confirm text
            // carry values; the message and the other action slots are null.
            ProjectDialog.show(title, null, (Function0) remembered, null, null, null, null, false, false, false, false, false, false, confirmText, false, false, true, false, 20, 0L, false, false, null, false, false, false, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, composer, 0, 102236160, 0, 0, 2147147770, 31);
        } else {
            composer.skipToGroupEnd();
        }
        // Registers how to re-run this composable on recomposition.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Passes viewModel and the first changed value to a ComposableLambdaAdapter, which
            // Compose calls to restart this group.
            scope.updateScope(new ComposableLambdaAdapter(viewModel, changed, 1));
        }
    }


    public static final void SettingsDialogPreview(int changed, Composer parentComposer) {
        Composer composer = parentComposer.startRestartGroup(-1305072283);
        // Here the first argument is true for any nonzero changed, not only bit 0. For example,
        // changed = 2 makes it true while the flag word changed & 1 is 0.
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            final Activity activity = ActivityResolver.resolve(composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()), composer);
            final String title = AppUtils.getStringResource(2131887381, composer);
            String confirmText = AppUtils.getStringResource(2131886250, composer);
            boolean activityChanged = composer.changedInstance(activity);
            Object remembered = composer.rememberedValue();
            if (activityChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new ActivityFinishLambda(activity, 1);
                composer.updateRememberedValue(remembered);
            }
            ProjectDialog.show(title, null, (Function0) remembered, null, null, null, null, false, false, false, false, false, false, confirmText, false, false, true, false, 20, 0L, false, false, null, false, false, false, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, composer, 0, 102236160, 0, 0, 2147147770, 31);
        } else {
            composer.skipToGroupEnd();
        }
        // Registers how to re-run this composable on recomposition.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures only changed, because the preview has no other inputs to
            // replay.
            scope.updateScope((kotlin.jvm.functions.Function2) new ComposeLambda(changed, 9));
        }
    }
}
