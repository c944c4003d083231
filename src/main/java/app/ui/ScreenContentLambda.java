/*
 * Composable content for two screens, chosen by kind: 0 for TrashActivity and 2 for
 * FileManagerActivity; kind 1 and any other value throw UnsupportedOperationException. Both active
 * branches remember a mutable dark-theme flag read from shared preferences. They pass it through
 * ObjectDispatcher.awaitValue to ThemeLocals.provideTheme, together with a second argument that
 * differs by branch.
 */
package app.ui;

import androidx.compose.runtime.SnapshotStateKt;
import app.compose.ObjectDispatcher;

import app.home2.BaseActivity;

import android.content.Context;

import app.icons.ThemeLocals;

import app.join.JoinViewModel;

import app.ui.items.ThemeSpecs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.veldelix.focs.feature_focs.presentation.features.additional_features.file_manager.views.FileManagerActivity;
import com.veldelix.focs.feature_focs.presentation.features.additional_features.trash.views.TrashActivity;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final Object target;

    /**
     * The first argument is not stored. target must match kind, a TrashActivity for 0 or a
     * FileManagerActivity for 2, or the cast in invoke fails.
     */
    public ScreenContentLambda(int unused, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public ScreenContentLambda(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.target = baseActivity;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        int kind = this.kind;
        // The composer returns this sentinel for a remembered slot that has not been written yet.
        Object empty = Composer.Companion.getEmpty();
        switch (kind) {
            case 0:
                Context context = (TrashActivity) this.target;
                final Composer composer = (Composer) composerValue;
                final int intValue = ((Integer) flagsValue).intValue();
                int defaultIndex = TrashActivity.$stable;
                // (flags & 3) != 2 decides whether the body is required. Flags 2 give false and
                // let the composer skip, while 0, 1 or 3 give true. When the body is skipped,
                // skipToGroupEnd leaves this group's earlier output in place.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Object rememberedValue2 = composer.rememberedValue();
                    // The preference is read only on first composition. Storing the state with
                    // updateRememberedValue lets later recompositions reuse it instead of reading
                    // "is_dark" again, and a missing key yields false.
                    if (rememberedValue2 == empty) {
                        rememberedValue2 = SnapshotStateKt.mutableStateOf(context.getSharedPreferences("theme_pref", 0).getBoolean("is_dark", false), SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    final MutableState state = (MutableState) rememberedValue2;
                    ThemeLocals.provideTheme((Boolean) ObjectDispatcher.awaitValue((Boolean) state.getValue(), composer, 0, state), ThemeLambdaCache.secondaryLambda, composer, 48);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                throw new UnsupportedOperationException("kind " + kind);
            case 2:
                Context context2 = (FileManagerActivity) this.target;
                final Composer composer2 = (Composer) composerValue;
                final int intValue2 = ((Integer) flagsValue).intValue();
                int defaultIndex2 = FileManagerActivity.$stable;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    Object rememberedValue3 = composer2.rememberedValue();
                    if (rememberedValue3 == empty) {
                        rememberedValue3 = SnapshotStateKt.mutableStateOf(context2.getSharedPreferences("theme_pref", 0).getBoolean("is_dark", false), SnapshotStateKt.structuralEqualityPolicy());
                        composer2.updateRememberedValue(rememberedValue3);
                    }
                    final MutableState state2 = (MutableState) rememberedValue3;
                    // Same as kind 0, but with ThemeSpecs.tweenSpec in place of
                    // ThemeLambdaCache.secondaryLambda.
                    ThemeLocals.provideTheme((Boolean) ObjectDispatcher.awaitValue((Boolean) state2.getValue(), composer2, 0, state2), ThemeSpecs.tweenSpec, composer2, 48);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            default:
                throw new UnsupportedOperationException("kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
