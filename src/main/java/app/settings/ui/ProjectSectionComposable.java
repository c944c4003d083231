/*
 * Compose callback that redraws ShowConfirmDialog with the file-import view model and mutable
 * state it captured, plus the caller's flags.
 */
package app.settings.ui;

import app.datacontrol.FileImportViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ProjectSectionComposable implements Function2 {
    public final FileImportViewModel projectInfo;
    public final MutableState state;
    public final int flags;


    public ProjectSectionComposable(FileImportViewModel projectInfo, MutableState cBox, int i) {

        this.projectInfo = projectInfo;
        this.state = cBox;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer cModel = (Composer) obj;
        ((Integer) obj2).intValue();
        // flags | 1 sets the low bit, so 8 becomes 9; the Integer from Compose is not used in the
        // call.
        ConfirmDialog.ShowConfirmDialog(projectInfo, state, cModel, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
