/*
 * Base for layout modifier nodes that report their child's intrinsic sizes unchanged. Each of the
 * four intrinsic queries forwards the given size to the same query on the measurable and ignores
 * the scope. Because these methods are final, subclasses cannot override them and supply only
 * measure from LayoutModifierNode.
 */
package app.compose;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.node.LayoutModifierNode;
import androidx.compose.ui.layout.IntrinsicMeasureScope;

public abstract class IntrinsicMeasureNode extends Modifier.Node implements LayoutModifierNode {
    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope minIntrinsicWidth, IntrinsicMeasurable minIntrinsicMeasurable, int i) {
        return minIntrinsicMeasurable.minIntrinsicWidth(i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope measureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return intrinsicMeasurable.maxIntrinsicWidth(i);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope measureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return intrinsicMeasurable.minIntrinsicHeight(i);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope measureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return intrinsicMeasurable.maxIntrinsicHeight(i);
    }
}
