/*
 * Compose restart lambda that re-runs EventSystemDialogFCS with the two States and the two view
 * models captured at construction. invoke passes on the Composer it receives. It ignores the
 * incoming changed flags and derives new ones from the stored value.
 */
package app.screens2;

import kotlin.jvm.functions.Function2;
import app.filemanager.FileManagerViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import eventsystem.EventSystemViewModel;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RecomposeScreenLambda implements Function2 {
    public final EventSystemViewModel actions;
    public final State contentState;
    public final int flags;
    public final FileManagerViewModel styleSource;
    public final State titleState;

    public RecomposeScreenLambda(State titleState, FileManagerViewModel fileManagerViewModel, State contentState, EventSystemViewModel eventSystemViewModel, int flags) {
        this.titleState = titleState;
        this.styleSource = fileManagerViewModel;
        this.contentState = contentState;
        this.actions = eventSystemViewModel;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object changedFlags) {
        Composer composer = (Composer) value;
        ((Integer) changedFlags).intValue();
        // Bit 0 of the saved flags is forced on before RecomposeScopeImplKt.a; for example, flags 6 becomes 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Arguments go in the order the constructor stored them, with the Composer just before the
        // flags.
        EventSystemDialogFCSKt.EventSystemDialogFCS(this.titleState, this.styleSource, this.contentState, this.actions, composer, changed);
        return Unit.INSTANCE;
    }
}
