package app.compose.screen;

import kotlin.jvm.functions.Function1;

import app.todo.viewmodel.TodoListViewModel;
import app.todo.viewmodel.TodoViewAction;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;

public final class InsertDataActionBuilder3 implements Function1 {

    public final int kind;
    public final Density density;
    public final TodoListViewModel viewModel;

    public InsertDataActionBuilder3(Density density, TodoListViewModel viewModel, int i) {
        this.kind = i;
        this.density = density;
        this.viewModel = viewModel;
    }

    @Override // Fi.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // IntSize packs the width in the upper 32 bits and the height in the lower 32, so
                // the mask keeps the height. The cast to int applies before the division, which is
                // then by a float. For a 1080 by 600 size at density 2.5, the action gets 240.0.
                viewModel.onAction(new TodoViewAction.HeightChanged((int) (((IntSize) obj).getPackedValue() & 4294967295L) / density.getDensity()));
                return Unit.INSTANCE;
            default:
                viewModel.onAction(new TodoViewAction.HeightChanged((int) (((IntSize) obj).getPackedValue() & 4294967295L) / density.getDensity()));
                return Unit.INSTANCE;
        }
    }
}
