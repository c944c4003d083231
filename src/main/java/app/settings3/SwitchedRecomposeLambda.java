package app.settings3;

import kotlin.jvm.functions.Function2;
import app.dialog.notes.EventSystemDialogNoteKt;
import c0.u_2;
import androidx.compose.runtime.Composer;
import c0.k0_2;
import c0.t0_2;
import eventsystem.EventSystemViewModel;
import kotlin.Unit;

public final class SwitchedRecomposeLambda implements Function2 {
    public final int kind;
    public final EventSystemViewModel scope;
    public final int flags;
    public final k0_2 stateA;
    public final t0_2 stateB;

    public SwitchedRecomposeLambda(k0_2 stateA, t0_2 stateB, EventSystemViewModel eventSystemViewModel, int flags, int kind) {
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
        // Kind 0 draws the AI chat dialog, and any other value draws the note dialog.
        switch (kind) {
            case 0:
                // Bit 0 of the saved flags is forced on before u_2.a; for example, flags 4 becomes
                // 5.
                EventDialogAIChatKt.EventDialogAIChat(this.stateA, this.stateB, this.scope, composer, u_2.a(this.flags | 1));
                return Unit.INSTANCE;
            default:
                EventSystemDialogNoteKt.EventSystemDialogNote(this.stateA, this.stateB, this.scope, composer, u_2.a(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
