package chatitem;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;

import eventsystem.EventSystemViewModel;

import kotlin.Unit;

public final class ProjectAction implements Function2 {
    public final State state;
    public final boolean flag;
    public final State textState;
    public final EventSystemViewModel sender;

    public ProjectAction(State state, boolean flag, State textState, EventSystemViewModel sender, int i) {
        this.state = state;
        this.flag = flag;
        this.textState = textState;
        this.sender = sender;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int key = RecomposeScopeImplKt.updateChangedFlags(1);
        ChatScreenKt.ChatScreen(this.state, flag, textState, sender, composer, key);
        return Unit.INSTANCE;
    }
}
