/*
 * Click-style callback that, on Android API level 26 or higher, builds a CreateShortcutEffect from
 * the captured state holders, context and theme. It hands that effect, with the coroutine scope,
 * to h0_2.c. On lower API levels the call does nothing. Either way it returns Unit, so callers get
 * the same result whether or not work was started.
 */
package app.ui.misc;

import Ri.h0_2;

import android.content.Context;
import android.os.Build;

import app.icons.ThemeColors;

import c0.k0_2;
import c0.k1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class CreateNotificationChannelAction implements Function0 {
    public final k0_2 $enabled$delegate;
    public final Context $this_with;
    public final ThemeColors $theme;
    public final k0_2 $useGroups$delegate;
    public final k0_2 $vibrate$delegate;
    public final k0_2 $visibility$delegate;
    public final CoroutineScope $coroutineScope;
    public final k1_2 $stateHolder;
    public final k0_2 $optionState;

    /**
     * Arguments arrive in a different order from the one CreateShortcutEffect takes, and each
     * field is stored under a name that invoke then passes in the effect's order.
     */
    public CreateNotificationChannelAction(CoroutineScope coroutineScope, k0_2 mutableState, k1_2 state, Context context, k0_2 mutableState2, ThemeColors themeColors, k0_2 mutableState3, k0_2 mutableState4, k0_2 mutableState5) {
        this.$coroutineScope = coroutineScope;
        this.$enabled$delegate = mutableState;
        this.$stateHolder = state;
        this.$this_with = context;
        this.$visibility$delegate = mutableState2;
        this.$theme = themeColors;
        this.$vibrate$delegate = mutableState3;
        this.$useGroups$delegate = mutableState4;
        this.$optionState = mutableState5;
    }

    @Override
    public final Object invoke() {
        // API 26 is the first Android level with notification channels, so on older devices this
        // callback is a no-op.
        if (Build.VERSION.SDK_INT >= 26) {
            // A new effect is built on every call, so repeated calls each start their own, given a
            // null trailing continuation.
            h0_2.c(this.$coroutineScope, null, null, new CreateShortcutEffect(this.$enabled$delegate, this.$stateHolder, this.$this_with, this.$visibility$delegate, this.$theme, this.$vibrate$delegate, this.$useGroups$delegate, this.$optionState, null), 3);
        }
        return Unit.INSTANCE;
    }
}
