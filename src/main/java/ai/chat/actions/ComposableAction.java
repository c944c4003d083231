/*
 * A Compose restart callback that draws one of two composables again with the arguments it
 * captured. The constructor used sets kind: kind 0 renders a code block from a string, a modifier
 * and a flag, and kind 1 renders a tertiary button from a state, a note editor view model and a
 * flag. Because the fields hold different types for each kind, invoke casts them according to
 * kind.
 */
package ai.chat.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import app.ui4.ActionSections;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.notes.viewmodel.NoteEditorViewModel;

public final class ComposableAction implements Function2 {
    public final Object content;
    public final int flags;
    /**
     * The String constructor sets 0 and the State constructor sets 1; the switch treats any value
     * other than 0 like 1.
     */
    public final int kind;
    public final boolean premium;
    public final Object state;

    public ComposableAction(int flags, State state, NoteEditorViewModel content, boolean premium) {
        this.kind = 1;
        this.premium = premium;
        this.state = state;
        this.content = content;
        this.flags = flags;
    }

    public ComposableAction(String str, Modifier modifier, boolean z, int i) {
        this.kind = 0;
        this.state = str;
        this.content = modifier;
        this.premium = z;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composer2, Object $changed) {
        switch (this.kind) {
            case 0:
                String str = (String) this.state;
                Modifier modifier = (Modifier) this.content;
                Composer composer = (Composer) composer2;
                ((Integer) $changed).intValue();
                // Bit 0 is ORed into the captured flags before updateChangedFlags adjusts them.
                // For example, flags 6 become 7.
                ChatMessageComposables.renderCodeBlock(str, modifier, premium, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composer2;
                ((Integer) $changed).intValue();
                // The argument order differs from case 0: the flags come first and the premium
                // flag comes last.
                ActionSections.renderTertiaryButton(RecomposeScopeImplKt.updateChangedFlags(flags | 1), composer3, (State) state, (NoteEditorViewModel) content, this.premium);
                return Unit.INSTANCE;
        }
    }
}
