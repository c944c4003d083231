/*
 * Drag-start callback for one list position. It writes that position into a shared drag-index
 * state and logs the start, so code reading the state can see which item is being moved.
 */
package app.todo.ui5;

import android.util.Log;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DragStartHandler implements Function1 {
    public final MutableState dragIndex;
    public final int index;

    public DragStartHandler(int index, MutableState dragIndex) {
        this.dragIndex = dragIndex;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        long packedValue = ((androidx.compose.ui.geometry.Offset) obj).getPackedValue();

        Integer index1 = index;
        dragIndex.setValue(index1);
        Log.d("Drag", "Drag Started");
        return Unit.INSTANCE;
    }
}
