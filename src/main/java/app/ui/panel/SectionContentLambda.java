package app.ui.panel;

import c0.i_2;
import c0.u_2;

import app.icons.ThemeLocals;

import focs.explorer.viewmodel.TodoDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionContentLambda implements Function2 {
    public final int kind;
    public final boolean checked;
    public final Object content;

    /**
     * content must match kind, or the cast in invoke throws ClassCastException.
     */
    public SectionContentLambda(boolean checked, Object content, int changed, int kind) {
        this.kind = kind;
        this.checked = checked;
        this.content = content;
    }


    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                i_2 composer = (i_2) composerObject;
                ((Integer) changedObject).intValue();
                ItemSection.Section(this.checked, (TodoDetailViewModel) this.content, composer, u_2.a(1));
                return Unit.INSTANCE;
            default:
                Function2 themedContent = (Function2) this.content;
                i_2 providerComposer = (i_2) composerObject;
                ((Integer) changedObject).intValue();
                ThemeLocals.provide(this.checked, themedContent, providerComposer, u_2.a(49));
                return Unit.INSTANCE;
        }
    }
}
