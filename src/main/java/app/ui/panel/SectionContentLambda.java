package app.ui.panel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.icons.ThemeLocals;

import focs.explorer.viewmodel.TodoDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionContentLambda implements Function2 {
    /**
     * The content's type must match the branch that kind selects, or the cast in invoke throws
     * ClassCastException.
     */
    public final int kind;
    public final boolean checked;
    public final Object content;

    public SectionContentLambda(boolean checked, Object content, int changed, int kind) {
        this.kind = kind;
        this.checked = checked;
        this.content = content;
    }


    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                ItemSection.Section(this.checked, (TodoDetailViewModel) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Function2 themedContent = (Function2) this.content;
                Composer providerComposer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // The provide branch passes flags from updateChangedFlags(49), while the Section
                // branch uses updateChangedFlags(1).
                ThemeLocals.provide(this.checked, themedContent, providerComposer, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
        }
    }
}
