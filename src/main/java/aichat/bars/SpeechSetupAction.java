/*
 * Click handler that, on API level 26 and above, launches a PinShortcutEffect coroutine in the
 * given scope. It passes along the activity, a ThemeColors value and six states. On lower API
 * levels the click does nothing and no coroutine starts. invoke returns Unit at once, so any
 * changes the effect makes to those states happen after the click has returned.
 */
package aichat.bars;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.icons.ThemeColors;

import android.app.Activity;
import android.os.Build;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class SpeechSetupAction implements Function0 {
    public final CoroutineScope scope;
    public final MutableState stateOne;
    public final State stateTwo;
    public final Activity activity;
    public final MutableState stateThree;
    public final ThemeColors launcher;
    public final MutableState stateFour;
    public final MutableState stateFive;
    public final MutableState stateSix;

    public SpeechSetupAction(CoroutineScope scope, MutableState stateOne, State stateTwo, Activity activity, MutableState stateThree, ThemeColors launcher, MutableState stateFour, MutableState stateFive, MutableState stateSix) {
        this.scope = scope;
        this.stateOne = stateOne;
        this.stateTwo = stateTwo;
        this.activity = activity;
        this.stateThree = stateThree;
        this.launcher = launcher;
        this.stateFour = stateFour;
        this.stateFive = stateFive;
        this.stateSix = stateSix;
    }

    @Override
    public final Object invoke() {
        // CoroutineStart.DEFAULT schedules the effect on the scope's dispatcher rather than
        // running it inline. EmptyCoroutineContext adds no elements to the scope's own context.
        if (Build.VERSION.SDK_INT >= 26) {
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PinShortcutEffect(this.stateOne, this.stateTwo, this.activity, this.stateThree, this.launcher, this.stateFour, this.stateFive, this.stateSix, null));
        }
        return Unit.INSTANCE;
    }
}
