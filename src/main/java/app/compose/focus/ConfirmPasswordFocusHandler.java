/*
 * Reacts to focus changes of a confirm-password field. Each FocusState event records whether the
 * field is focused, resets three other shared boolean states to false, and launches a coroutine
 * that runs ScrollToBottomEffect on the captured ScrollState. The MutableState objects are shared
 * with the composable that built the handler, so writes here are seen there.
 */
package app.compose.focus;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.ScrollState;

import androidx.compose.ui.focus.FocusState;

import kotlin.Unit;

public final class ConfirmPasswordFocusHandler implements Function1 {

    public final MutableState focused;
    public final MutableState hasFocus;
    public final MutableState hasError;
    public final MutableState hasValue;
    public final CoroutineScope scope;
    public final ScrollState onSubmit;

    public ConfirmPasswordFocusHandler(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, CoroutineScope coroutineScope, ScrollState scrollState) {
        this.focused = mutableState;
        this.hasFocus = mutableState2;
        this.hasError = mutableState3;
        this.hasValue = mutableState4;
        this.scope = coroutineScope;
        this.onSubmit = scrollState;
    }

    @Override // Fi.Function1
    public final Object invoke(Object obj) {
        FocusState it = (FocusState) obj;
        // Stores the event's own focus flag, so losing focus writes false just as gaining it
        // writes true.
        focused.setValue(Boolean.valueOf(it.isFocused()));
        // These three resets run on every event, whether the field gained or lost focus.
        this.hasFocus.setValue(Boolean.FALSE);
        this.hasError.setValue(Boolean.FALSE);
        this.hasValue.setValue(Boolean.FALSE);
        // A fresh coroutine is launched in the captured scope for each event. Nothing here cancels
        // an earlier launch.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ScrollToBottomEffect(this.onSubmit).invoke(continuation));
        return Unit.INSTANCE;
    }
}
