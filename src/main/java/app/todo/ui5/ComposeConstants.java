/*
 * Holds two shared composable lambdas that are created once, when the class loads. Each wraps a
 * small content object under its own fixed key, so Compose can tell the two apart across
 * recompositions.
 */
package app.todo.ui5;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.dialog.ItemContentLambda;

import editplan.SpacerItem;

public final class ComposeConstants {
    public static final ComposableLambda primaryTransition;
    public static final ComposableLambda secondaryTransition;

    static {
        SpacerItem spacerItem = new SpacerItem(1);
        primaryTransition = ComposableLambdaKt.composableLambdaInstance(1717852244, false, spacerItem);
        ItemContentLambda itemContentLambda = new ItemContentLambda(2);
        secondaryTransition = ComposableLambdaKt.composableLambdaInstance(1930016130, false, itemContentLambda);
    }
}
