package app.screens2;

import kotlin.jvm.functions.Function2;
import app.filemanager.FileManagerViewModel;
import c0.u_2;
import androidx.compose.runtime.Composer;
import c0.k1_2;
import eventsystem.EventSystemViewModel;
import kotlin.Unit;

/**
 * Calls EventSystemDialogFCS again with the arguments captured at construction.
 */
public final class RecomposeScreenLambda implements Function2 {
    public final EventSystemViewModel actions;
    public final k1_2 contentState;
    public final int flags;
    public final FileManagerViewModel styleSource;
    public final k1_2 titleState;

    public RecomposeScreenLambda(k1_2 titleState, FileManagerViewModel fileManagerViewModel, k1_2 contentState, EventSystemViewModel eventSystemViewModel, int flags) {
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
        // Bit 0 of the saved flags is forced on before u_2.a; for example, flags 6 becomes 7.
        int changed = u_2.a(this.flags | 1);
        EventSystemDialogFCSKt.EventSystemDialogFCS(this.titleState, this.styleSource, this.contentState, this.actions, composer, changed);
        return Unit.INSTANCE;
    }
}
