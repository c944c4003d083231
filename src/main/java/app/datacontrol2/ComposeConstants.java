/*
 * Builds one shared ComposableLambdaImpl wrapping ItemContent(0), once, when the class loads.
 */
package app.datacontrol2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposeConstants {
    public static final ComposableLambdaImpl cachedLambda;

    static {
        ItemContent content = new ItemContent(0);
        cachedLambda = new ComposableLambdaImpl(605151729, false, content);
    }
}
