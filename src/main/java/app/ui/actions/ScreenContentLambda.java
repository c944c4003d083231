/*
 * A composable lambda that takes a Composer and change flags and draws one of several screens
 * depending on kind. Kind 0 themes and renders the permission-settings content, seeding dark mode
 * from shared preferences. Kind 1 draws the coin balance for a user. Kind 2 throws. Any other kind
 * sets up the EditLanreLix screen: a remembered text state, a lifecycle callback and a surface
 * that hosts ComposeContentLambda.
 */
package app.ui.actions;

import androidx.compose.ui.Modifier;
import app.compose.ObjectDispatcher;

import app.countries.LinkTextKt;

import app.serial.DividerComposable;

import app.selravio.ui.SurfaceFill;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.icons.ThemeColors;
import app.icons.ThemeLocals;

import app.settings.CoinBalanceKt;

import app.resources.AppUtils;

import androidx.compose.runtime.SnapshotStateKt;

import common.OnLifecycleEventKt;

import blocker.service.actions.ComposeContentLambda;

import com.veldelix.focs.feature_focs.domain.model.user.User;
import com.veldelix.focs.feature_focs.presentation.features.additional_features.notification_blocker.blocker.views.edit.EditLanreLix;
import com.veldelix.focs.feature_focs.presentation.features.options.permission.views.PermissionSettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    /**
     * Chooses the branch in invoke; captured must have the matching type or the cast in that
     * branch fails.
     */
    public final int kind;
    public final Object captured;

    /**
     * The int argument is ignored; this constructor always builds kind 1, the coin-balance branch.
     */
    public ScreenContentLambda(User user, int i) {
        this.kind = 1;
        this.captured = user;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Object composerEmpty = Composer.Companion.getEmpty();
        Object captured = this.captured;
        switch (kind) {
            case 0:
                PermissionSettingsActivity permissionSettingsActivity = (PermissionSettingsActivity) captured;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int stable = PermissionSettingsActivity.$stable;
                // When the low two bits of the flags equal 2 and the composer allows skipping, the
                // body is skipped through skipToGroupEnd.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Object rememberedValue = composer.rememberedValue();
                    // rememberedValue returns the Empty marker only on first composition of this
                    // slot, so the preference is read once rather than on every recomposition.
                    if (rememberedValue == composerEmpty) {
                        // Reads "is_dark" from the "theme_pref" file, defaulting to false. With
                        // structural equality, writing an equal value does not trigger
                        // recomposition.
                        rememberedValue = SnapshotStateKt.mutableStateOf(permissionSettingsActivity.getSharedPreferences("theme_pref", 0).getBoolean("is_dark", false), SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(rememberedValue);
                    }
                    MutableState mutableState = (MutableState) rememberedValue;
                    // The same MutableState is passed to PermissionSettingsContent along with the
                    // activity, so both the theme call and the content read one shared state
                    // object.
                    ThemeLocals.ProvideTheme((Boolean) ObjectDispatcher.awaitValue((Boolean) mutableState.getValue(), composer, 0, mutableState), ComposableLambdaKt.rememberComposableLambda(881907686, true, (Function2<Composer, Integer, Unit>) (c, ch) -> { BlockerScreenCallbackKt.PermissionSettingsContent(permissionSettingsActivity, mutableState, c, ch); return Unit.INSTANCE; }, composer, 54), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                User user = (User) captured;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Incoming change flags are ignored; fixed flags are sent so CoinBalance is called
                // the same way on every recomposition.
                CoinBalanceKt.CoinBalance(user, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                // Kind 2 has no content; calling it throws, for example with the message "kind 2".
                throw new UnsupportedOperationException("kind " + kind);
            default:
                EditLanreLix editLanreLix = (EditLanreLix) captured;
                Composer composer4 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                int defaultIndex = EditLanreLix.$stable;
                if (composer4.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    Object rememberedValue2 = composer4.rememberedValue();
                    if (rememberedValue2 == composerEmpty) {
                        // The text state starts as the literal string "empty" and survives
                        // recomposition through the remembered slot.
                        rememberedValue2 = SnapshotStateKt.mutableStateOf("empty", SnapshotStateKt.structuralEqualityPolicy());
                        composer4.updateRememberedValue(rememberedValue2);
                    }
                    MutableState mutableState2 = (MutableState) rememberedValue2;
                    // The callback is rebuilt only when the EditLanreLix instance changes or on
                    // first composition. Otherwise the same object is reused, so OnLifecycleEvent
                    // keeps a stable reference.
                    boolean changed = composer4.changedInstance(editLanreLix);
                    Object rememberedValue3 = composer4.rememberedValue();
                    if (changed || rememberedValue3 == composerEmpty) {
                        rememberedValue3 = new BlockerScreenCallback(editLanreLix, mutableState2);
                        composer4.updateRememberedValue(rememberedValue3);
                    }
                    OnLifecycleEventKt.OnLifecycleEvent((Function2) rememberedValue3, composer4, 0);
                    ThemeColors themeColors = composer4.consume(ThemeLocals.localColors);
                    long surfaceColor = themeColors.surfaceColor();
                    // The surface content builds ComposeContentLambda kind 4 around the same text
                    // state and screen object.
                    SurfaceFill.surface(themeColors, ComposableLambdaKt.rememberComposableLambda(-749817073, true, (Function2<Composer, Integer, Unit>) (c, ch) -> { new ComposeContentLambda(4, mutableState2, editLanreLix).invoke(c, ch); return Unit.INSTANCE; }, composer4, 54), composer4);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor: kind and captured are taken as given.
     */
    public ScreenContentLambda(Object obj, int i) {
        this.kind = i;
        this.captured = obj;
    }
}
