/*
 * Wraps the arguments of one AIChatTopBar call in a Compose lambda that takes a Composer and
 * changed flags, so the same top bar call can be replayed later with a new Composer. The
 * constructor stores the modifier, the three states, the view model and the flag, and invoke
 * forwards them unchanged.
 */
package aichat.bars;

import ai.chat.viewmodel.AIChatsViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenAction implements Function2 {
    public final Modifier modifier;
    public final State state;
    public final MutableState stateTwo;
    public final AIChatsViewModel scope;
    public final boolean flag;
    public final State stateThree;

    public ComposeScreenAction(Modifier modifier, State state, MutableState stateTwo, AIChatsViewModel scope, boolean flag, State stateThree, int flags) {
        this.modifier = modifier;
        this.state = state;
        this.stateTwo = stateTwo;
        this.scope = scope;
        this.flag = flag;
        this.stateThree = stateThree;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed flags passed on come from updateChangedFlags applied to a fixed constant,
        // not from the second argument of invoke.
        AIChatTopBarKt.AIChatTopBar(this.modifier, this.state, this.stateTwo, this.scope, this.flag, this.stateThree, composer, RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
