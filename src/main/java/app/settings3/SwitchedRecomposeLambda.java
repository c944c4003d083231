/*
 * Compose restart lambda shared by two dialogs: kind 0 re-runs EventDialogAIChat, and any other
 * kind re-runs EventSystemDialogNote. Each call gets the captured stateA, stateB and
 * EventSystemViewModel plus the Composer passed in. The incoming changed flags are otherwise
 * ignored.
 */
package app.settings3;

import kotlin.jvm.functions.Function2;
import app.dialog.notes.EventSystemDialogNoteKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import eventsystem.EventSystemViewModel;
import kotlin.Unit;

public final class SwitchedRecomposeLambda implements Function2 {
    public final int kind;
    public final EventSystemViewModel scope;
    public final int flags;
    public final MutableState stateA;
    public final MutableState stateB;

    /**
     * Parameter order differs from field order, with kind last here.
     */
    public SwitchedRecomposeLambda(MutableState stateA, MutableState stateB, EventSystemViewModel eventSystemViewModel, int flags, int kind) {
        this.kind = kind;
        this.stateA = stateA;
        this.stateB = stateB;
        this.scope = eventSystemViewModel;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object changedFlags) {
        int kind = this.kind;
        Composer composer = (Composer) value;
        ((Integer) changedFlags).getClass();
        switch (kind) {
            case 0:
                // Bit 0 of the saved flags is forced on before RecomposeScopeImplKt.updateChangedFlags; for example, flags 4 becomes
                // 5.
                EventDialogAIChatKt.EventDialogAIChat(this.stateA, this.stateB, this.scope, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                // Any kind other than 0, including negative values, takes this branch.
                EventSystemDialogNoteKt.EventSystemDialogNote(this.stateA, this.stateB, this.scope, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
