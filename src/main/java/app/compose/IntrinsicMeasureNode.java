package app.compose;

import androidx.compose.ui.Modifier;

import app.layout.IntrinsicMeasurable;
import app.node.IntrinsicMeasureModifier;
import app.node.MeasureScope;

/**
 * All four intrinsics forward the size argument unchanged to the measurable and ignore the scope.
 * They are final, so subclasses cannot change this.
 */
public abstract class IntrinsicMeasureNode extends Modifier.Node implements IntrinsicMeasureModifier {
    @Override
    public final int minIntrinsicWidth(MeasureScope minIntrinsicWidth, IntrinsicMeasurable minIntrinsicMeasurable, int i) {
        return minIntrinsicMeasurable.minIntrinsicWidth(i);
    }

    @Override
    public final int maxIntrinsicWidth(MeasureScope measureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return intrinsicMeasurable.maxIntrinsicWidth(i);
    }

    @Override
    public final int minIntrinsicHeight(MeasureScope measureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return intrinsicMeasurable.minIntrinsicHeight(i);
    }

    @Override
    public final int maxIntrinsicHeight(MeasureScope measureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return intrinsicMeasurable.maxIntrinsicHeight(i);
    }
}
