/*
 * Composable content with a (Composer, changed-flags) signature; classId decides which body
 * renders from the captured object. Case 0 themes the subscription content from a remembered
 * dark-mode preference. Case 1 builds a blocker-project surface with a remembered selection and a
 * lifecycle callback. Case 3 shows the save-to-projects view for a list. Cases 2 and 4 throw. Any
 * other id renders a switch, bound to a mutable state, inside a themed surface. Each rendering
 * branch first asks the composer whether it must run; if not, it skips the group.
 */
package app.selravio.ui;

import androidx.compose.foundation.layout.SizeKt;

import app.blocker.ui.BlockerContentLambdaKt;
import app.blocker.ui.SwitchLambda;
import app.ui.projects.ComposeContentLambda;
import app.ui.util.ScreenUtilsKt;
import app.home.projects.SaveToProjectsViewKt;
import app.icons.ThemeColors;
import app.icons.ThemeLocals;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.SurfaceKt;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.veldelix.focs.feature_focs.presentation.features.additional_features.rewards_ads.views.RewardAdsActivity;
import com.veldelix.focs.feature_focs.presentation.features.additional_features.task_based_blocker.views.BlockerProjectActivity;

import java.util.List;

import kotlin.Unit;

import androidx.compose.runtime.SnapshotStateKt;

public final class ComposableLambdaWrapper implements Function2 {
    /**
     * Chooses the branch in invoke, and with it the type that captured is cast to.
     */
    public final int classId;
    /**
     * Cast in invoke to an activity, a list or a mutable state, depending on classId.
     */
    public final Object captured;

    // The listener form always runs the listener branch.
    public ComposableLambdaWrapper(int kind, Function1 listener) {
        // The kind argument is not stored; classId is fixed at 2.
        this.classId = 2;
        this.captured = listener;
    }

    public ComposableLambdaWrapper(Object captured, int classId) {
        this.classId = classId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(final Object object, final Object o2) {
        // The sentinel the composer returns for a slot that has never been given a remembered
        // value.
        final Object empty = Composer.Companion.getEmpty();
        final Object captured = this.captured;
        switch (classId) {
            case 0: {
                final Context context = (RewardAdsActivity) captured;
                final Composer composer = (Composer) object;
                final int changed = (Integer) o2;
                // If (changed & 3) == 2, the inputs are reported unchanged and the body may be
                // skipped; the low bit is passed on as the composer's execution flag. For example,
                // changed = 2 gives false, and changed = 0 gives true.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Object remembered = composer.rememberedValue();
                    // On first composition, reads the stored dark-mode flag once, defaulting to
                    // false, with mode 0 (MODE_PRIVATE), and remembers it. Later recompositions
                    // keep this state instead of reading preferences again.
                    if (remembered == empty) {
                        remembered = SnapshotStateKt.mutableStateOf(
                                context.getSharedPreferences("theme_pref", 0).getBoolean("is_dark", false), SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(remembered);
                    }
                    final MutableState isDark = (MutableState) remembered;
                    ThemeLocals.AppTheme(
                            (Boolean) isDark.getValue(),
                            ComposableSingletons.subscriptionContent, composer, 48);
                } else {
                    // Nothing this group reads was invalidated, so its earlier output is kept.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final BlockerProjectActivity activity = (BlockerProjectActivity) captured;
                final Composer composer = (Composer) object;
                final int changed = (Integer) o2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        // The selection starts as the literal "empty" and lives in the slot table
                        // across recompositions.
                        remembered = SnapshotStateKt.mutableStateOf("empty", SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(remembered);
                    }
                    final MutableState selection = (MutableState) remembered;
                    final boolean activityChanged = composer.changedInstance(activity);
                    Object callback = composer.rememberedValue();
                    // Rebuilds the callback on first composition or when the activity instance
                    // changes, so it never holds an old activity.
                    if (activityChanged || callback == empty) {
                        callback = BlockerContentLambdaKt.contentLambda(selection, activity);
                        composer.updateRememberedValue(callback);
                    }
                    ScreenUtilsKt.OnLifecycleEvent((Function2) callback, composer, 0);
                    // Reads the theme colors from the current composition local.
                    final ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.LocalColors);
                    // The content lambda is remembered under a fixed group key and captures the
                    // same selection and activity that were remembered above.
                    SurfaceFill.surface(colors,
                            ComposableLambdaKt.rememberComposableLambda(-1051287748, true,
                                    new ComposeContentLambda(1, selection, activity), composer, 54),
                            composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                final List list = (List) captured;
                final Composer composer = (Composer) object;
                final int changed = (Integer) o2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Shows the captured list, with null as the second argument.
                    SaveToProjectsViewKt.SaveToProjectsView(list, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // The listener content (2) and the state content (4) merged here have no caller in the
            // app.
            case 2:
            case 4:
                throw new UnsupportedOperationException("classId " + classId);
            default: {
                // Reached for any classId other than 0 to 4, so captured must be a MutableState
                // here.
                final MutableState state = (MutableState) captured;
                final Composer composer = (Composer) object;
                final int changed = (Integer) o2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    final ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.LocalColors);
                    // Follows the same surface pattern as case 1, but the content is a switch
                    // bound to the captured state.
                    SurfaceFill.surface(colors,
                            ComposableLambdaKt.rememberComposableLambda(-987003256, true,
                                    new SwitchLambda(state, 2), composer, 54),
                            composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
