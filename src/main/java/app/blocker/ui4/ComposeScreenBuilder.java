/*
 * Composes one of four dialog composables, chosen by caseIndex, each given the two captured State
 * objects and the EventSystemViewModel. Compose invokes it with a Composer and a boxed changed
 * value that is only unboxed or null-checked. Every branch passes the stored flags, with the low
 * bit set, through updateChangedFlags, so the chosen dialog recomposes with the same inputs it had
 * at construction.
 */
package app.blocker.ui4;

import kotlin.jvm.functions.Function2;

import elrerex.EventSystemDialogAIChatProjectKt;

import app.eventdialog.EventSystemDialogNoteProjectKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.State;

import eventsystem.EventSystemViewModel;

import lanrelix.dialog.DeleteDialogNBlockerKt;

import kotlin.Unit;

public final class ComposeScreenBuilder implements Function2 {
    /**
     * Selects the dialog: 0 is showDeleteDialog, 1 the AI chat project dialog, 2 the note project
     * dialog, and any other value, negatives included, DeleteDialogNBlocker.
     */
    public final int caseIndex;
    /**
     * Changed flags from the original composition, reused on every invocation.
     */
    public final int flags;
    public final State firstState;
    public final EventSystemViewModel events;
    public final State secondState;

    public ComposeScreenBuilder(State firstState, State secondState, EventSystemViewModel eventSystemViewModel, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstState = firstState;
        this.secondState = secondState;
        this.events = eventSystemViewModel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        int changedFlags;
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) changed).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DeleteDialogKt.showDeleteDialog(this.firstState, this.secondState, this.events, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer aiChatComposer = (Composer) obj;
                ((Integer) changed).getClass();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                EventSystemDialogAIChatProjectKt.EventSystemDialogAIChatProject(this.firstState, this.secondState, this.events, aiChatComposer, changedFlags);
                return Unit.INSTANCE;
            case 2:
                Composer noteComposer = (Composer) obj;
                ((Integer) changed).getClass();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                EventSystemDialogNoteProjectKt.EventSystemDialogNoteProject(this.firstState, this.secondState, this.events, noteComposer, changedFlags);
                return Unit.INSTANCE;
            // Reached by every index outside 0 to 2, so an unexpected index still shows the
            // NBlocker dialog.
            default:
                Composer nBlockerComposer = (Composer) obj;
                ((Integer) changed).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DeleteDialogNBlockerKt.DeleteDialogNBlocker(this.firstState, this.secondState, this.events, nBlockerComposer, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
