package app.ui.misc;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.content.Context;
import android.os.Build;

import app.icons.ThemeColors;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * Click handler that starts CreateShortcutEffect in $coroutineScope, passing all the captured
 * state holders along.
 */
public final class CreateNotificationChannelAction implements Function0 {
    public final MutableState $enabled$delegate;
    public final Context $this_with;
    public final ThemeColors $theme;
    public final MutableState $useGroups$delegate;
    public final MutableState $vibrate$delegate;
    public final MutableState $visibility$delegate;
    public final CoroutineScope $coroutineScope;
    public final State $stateHolder;
    public final MutableState $optionState;

    public CreateNotificationChannelAction(CoroutineScope coroutineScope, MutableState mutableState, State state, Context context, MutableState mutableState2, ThemeColors themeColors, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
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
        // Notification channels exist only from API 26. On older versions the click does nothing
        // and still returns Unit.
        if (Build.VERSION.SDK_INT >= 26) {
            // The effect's continuation is null here, and each click builds a new effect.
            BuildersKt.launch(this.$coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CreateShortcutEffect(this.$enabled$delegate, this.$stateHolder, this.$this_with, this.$visibility$delegate, this.$theme, this.$vibrate$delegate, this.$useGroups$delegate, this.$optionState, null));
        }
        return Unit.INSTANCE;
    }
}
