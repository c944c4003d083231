/*
 * Composable content that draws a full-size dropdown menu over the theme background. The menu's
 * open state comes from the captured onBack MutableState. It reuses one remembered
 * ToggleStateAction, built around that same state, as its callback, and uses a
 * WalletContentLambda, built from the captured list, scroll state, view model, context and pair,
 * as its body. When the composer says nothing changed, the body is skipped.
 */
package app.ui.misc;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import android.content.Context;

import app.selravio.ui.WalletContentLambda;
import app.icons.ThemeColors;
import app.plans.viewmodel.PlansViewModel;
import app.settings.ToggleStateAction;
import app.ui.dropdown.DropdownMenuKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Pair;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

public final class SwitchSectionContent implements Function2 {
    public final State $listState;
    public final MutableState $onBack;
    /**
     * A Pair passed through untouched to WalletContentLambda; this class never reads its parts.
     */
    public final Pair $scope;
    public final Context $this_with;
    public final ThemeColors $theme;
    public final PlansViewModel $viewModel;
    public final List $items;

    public SwitchSectionContent(ThemeColors themeColors, MutableState mutableState, List list, State state, PlansViewModel plansViewModel, Context context, Pair pair) {
        this.$theme = themeColors;
        this.$onBack = mutableState;
        this.$items = list;
        this.$listState = state;
        this.$viewModel = plansViewModel;
        this.$this_with = context;
        this.$scope = pair;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // In Compose, low bits equal to 2 mean the inputs are unchanged. In that case
        // shouldExecute may let the composer skip the body, and the else branch keeps its group
        // structure aligned.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            MutableState onBackState = this.$onBack;
            // The unboxing cast throws NullPointerException if the state holds null; the state is
            // expected to hold a Boolean.
            boolean onBack = (Boolean) onBackState.getValue();
            float offsetDp = (float) 10;
            // Packs the raw bits of 10.0f into both the upper and lower 32 bits, giving the same
            // value on both axes. The mask on the lower half stops sign extension from overwriting
            // the upper half.
            long offset = ((long) Float.floatToRawIntBits(offsetDp)) << 32 | Float.floatToRawIntBits(offsetDp) & 4294967295L;
            ThemeColors theme = this.$theme;
            long background = theme.getBackgroundColor();
            Shape shape = RectangleShapeKt.getRectangleShape();
            // The background goes on before fillMaxSize with fraction 1.0, so the colored
            // rectangle covers the whole area the menu fills.
            Modifier modifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize(app.ui.ModifierBackgroundKt.backgroundColor(Modifier.Companion, background, shape), 1.0f);
            Object state = composer.rememberedValue();
            // Empty marks the first composition of this slot. The action is built only then and
            // reused afterwards, so the callback identity stays stable across recompositions.
            if (state == Composer.Companion.getEmpty()) {
                state = new ToggleStateAction(2, onBackState);
                composer.updateRememberedValue(state);
            }
            DropdownMenuKt.DropdownMenu(onBack, 0.0f, (Function0) state, modifier, offset, 0.0f, null, (Function3) ComposableLambdaKt.rememberComposableLambda(1166308292, true, new WalletContentLambda(this.$items, this.$listState, this.$viewModel, this.$this_with, this.$scope, theme), composer, 54), composer, 12607872, 98);
        } else {
            // Needed on the skip path so that the composer moves past this group's slots without
            // running the body.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
