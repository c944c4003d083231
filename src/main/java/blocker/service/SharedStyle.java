/*
 * Holds one ComposableLambdaImpl, built during class initialization around SpacerContent(1) and
 * shared by every reader of sharedStyle.
 */
package blocker.service;

import app.editplan.SpacerContent;

public final class SharedStyle {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl sharedStyle;

    static {
        SpacerContent content = new SpacerContent(1);
        sharedStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-2127738690, false, content);
    }
}
