package app.ui.screens;

import app.compose.ObjectDispatcher;
import app.selravio.ui.ScreenLambda;
import app.icons.ThemeLocals;
import app.ui.wallet.ThemeProviders;

import c0.i_2$a_2$a;
import androidx.compose.runtime.MutableState;

import com.veldelix.focs.feature_focs.presentation.features.additional_features.earnings_center.views.EarningsCenterActivity;
import com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.views.TodoHomeActivity;
import com.veldelix.focs.feature_focs.presentation.main.main.views.PhoneVerificationActivity;

import kotlin.Unit;

public final class ThemedScreenContent implements Fi.p_2 {
    public final int $r8$classId;
    public final f.i_2 this$0;

    public ThemedScreenContent(f.i_2 componentActivity, int classId) {
        this.$r8$classId = classId;
        this.this$0 = componentActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        i_2$a_2$a empty = c0.i_2.a_2.a;
        f.i_2 componentActivity = this.this$0;
        switch (this.$r8$classId) {
            case 0: {
                TodoHomeActivity todoHomeActivity = (TodoHomeActivity) componentActivity;
                c0.i_2 composer = (c0.i_2) composerArg;
                int changed = (Integer) changedArg;
                int index = TodoHomeActivity.defaultIndex;
                // When composer.p returns false, composer.E runs and no preference is read or
                // provided.
                if (!composer.p(changed & 1, (changed & 3) != 2)) {
                    composer.E();
                    return Unit.INSTANCE;
                }
                // dark-theme flag is read once from the saved preference and remembered
                Object remembered = composer.y();
                if (remembered == empty) {
                    // Mode 0 opens the private preference file. A missing key gives false, so the
                    // theme is not dark by default. Once stored, the value is not read from the
                    // file again here.
                    remembered = F0.d_2.J(todoHomeActivity.getSharedPreferences("theme_pref", 0).getBoolean("is_dark", false));
                    composer.q(remembered);
                }
                MutableState state = (MutableState) remembered;
                ThemeLocals.provideValue(((Boolean) ObjectDispatcher.awaitValue((Boolean) state.getValue(), composer, 0, state)).booleanValue(), PlaceholderContents.loadingContent, composer, 48);
                break;
            }
            case 1: {
                EarningsCenterActivity earningsCenterActivity = (EarningsCenterActivity) componentActivity;
                c0.i_2 composer = (c0.i_2) composerArg;
                int changed = (Integer) changedArg;
                int index = EarningsCenterActivity.defaultIndex;
                if (!composer.p(changed & 1, (changed & 3) != 2)) {
                    composer.E();
                    return Unit.INSTANCE;
                }
                // Same read-once pattern as the first branch; only the content passed to
                // provideValue differs.
                Object remembered = composer.y();
                if (remembered == empty) {
                    remembered = F0.d_2.J(earningsCenterActivity.getSharedPreferences("theme_pref", 0).getBoolean("is_dark", false));
                    composer.q(remembered);
                }
                MutableState state = (MutableState) remembered;
                ThemeLocals.provideValue(((Boolean) ObjectDispatcher.awaitValue((Boolean) state.getValue(), composer, 0, state)).booleanValue(), ThemeProviders.secondaryProvider, composer, 48);
                break;
            }
            default: {
                PhoneVerificationActivity phoneVerificationActivity = (PhoneVerificationActivity) componentActivity;
                c0.i_2 composer = (c0.i_2) composerArg;
                int changed = (Integer) changedArg;
                int index = PhoneVerificationActivity.defaultIndex;
                if (!composer.p(changed & 1, (changed & 3) != 2)) {
                    composer.E();
                    return Unit.INSTANCE;
                }
                Object remembered = composer.y();
                if (remembered == empty) {
                    remembered = F0.d_2.J(phoneVerificationActivity.getSharedPreferences("theme_pref", 0).getBoolean("is_dark", false));
                    composer.q(remembered);
                }
                MutableState state = (MutableState) remembered;
                // Unlike the other two branches, the content here is built per activity instead of
                // taken from a static holder.
                ThemeLocals.provideValue(((Boolean) ObjectDispatcher.awaitValue((Boolean) state.getValue(), composer, 0, state)).booleanValue(), k0.c_2.b(1700094680, new ScreenLambda(phoneVerificationActivity, 4), composer), composer, 48);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
