package app.ui.screens;

import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.SnapshotStateKt;
import app.compose.ObjectDispatcher;
import app.selravio.ui.ScreenLambda;
import app.icons.ThemeLocals;
import app.ui.wallet.ThemeProviders;

import androidx.compose.runtime.MutableState;

import com.veldelix.focs.feature_focs.presentation.features.additional_features.earnings_center.views.EarningsCenterActivity;
import com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.views.TodoHomeActivity;
import com.veldelix.focs.feature_focs.presentation.main.main.views.PhoneVerificationActivity;

import kotlin.Unit;

public final class ThemedScreenContent implements Function2 {
    public final int $r8$classId;
    public final ComponentActivity this$0;

    public ThemedScreenContent(ComponentActivity componentActivity, int classId) {
        this.$r8$classId = classId;
        this.this$0 = componentActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The empty marker is fetched once up front, and every branch compares against it by
        // identity to detect that nothing has been remembered yet.
        Object empty = Composer.Companion.getEmpty();
        ComponentActivity componentActivity = this.this$0;
        switch (this.$r8$classId) {
            case 0: {
                TodoHomeActivity todoHomeActivity = (TodoHomeActivity) componentActivity;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                int index = TodoHomeActivity.defaultIndex;
                // For changed = 2 the first argument is false and the second 0, which lets
                // shouldExecute skip; any odd changed passes 1 as the second argument.
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // dark-theme flag is read once from the saved preference and remembered
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    // Mode 0 here is Context.MODE_PRIVATE. The preference is read only when
                    // nothing is remembered yet; later passes reuse the remembered state, so a
                    // change to the stored preference is not picked up by those passes.
                    remembered = SnapshotStateKt.mutableStateOf(todoHomeActivity.getSharedPreferences("theme_pref", 0).getBoolean("is_dark", false), SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(remembered);
                }
                MutableState state = (MutableState) remembered;
                // awaitValue receives both the current value and the state itself, and its Boolean
                // result, not the raw state value, decides the theme given to provideValue.
                ThemeLocals.provideValue(((Boolean) ObjectDispatcher.awaitValue((Boolean) state.getValue(), composer, 0, state)).booleanValue(), PlaceholderContents.loadingContent, composer, 48);
                break;
            }
            case 1: {
                EarningsCenterActivity earningsCenterActivity = (EarningsCenterActivity) componentActivity;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                int index = EarningsCenterActivity.$stable;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = SnapshotStateKt.mutableStateOf(earningsCenterActivity.getSharedPreferences("theme_pref", 0).getBoolean("is_dark", false), SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(remembered);
                }
                MutableState state = (MutableState) remembered;
                // Same steps as the first branch, differing only in the body, which is
                // ThemeProviders.secondaryProvider.
                ThemeLocals.provideValue(((Boolean) ObjectDispatcher.awaitValue((Boolean) state.getValue(), composer, 0, state)).booleanValue(), ThemeProviders.secondaryProvider, composer, 48);
                break;
            }
            default: {
                PhoneVerificationActivity phoneVerificationActivity = (PhoneVerificationActivity) componentActivity;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                int index = PhoneVerificationActivity.defaultIndex;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = SnapshotStateKt.mutableStateOf(phoneVerificationActivity.getSharedPreferences("theme_pref", 0).getBoolean("is_dark", false), SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(remembered);
                }
                MutableState state = (MutableState) remembered;
                // rememberComposableLambda with a fixed key keeps one lambda object across passes
                // and updates it with the newly built ScreenLambda each time.
                ThemeLocals.provideValue(((Boolean) ObjectDispatcher.awaitValue((Boolean) state.getValue(), composer, 0, state)).booleanValue(), ComposableLambdaKt.rememberComposableLambda(1700094680, true, new ScreenLambda(phoneVerificationActivity, 4), composer, 54), composer, 48);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
