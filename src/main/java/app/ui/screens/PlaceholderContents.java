/*
 * Builds two composable lambdas once, in the static initializer: content wraps a ChatLambda, and
 * loadingContent wraps an AppLambda. ThemedScreenContent passes loadingContent as the themed body
 * in its first mode.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class PlaceholderContents {
    public static final ComposableLambdaImpl content;
    public static final ComposableLambdaImpl loadingContent;

    static {
        ChatLambda layoutLambda = new ChatLambda(0);
        content = new ComposableLambdaImpl(-179929965, false, layoutLambda);
        AppLambda loadingLambda = new AppLambda((byte) 0, 0);
        loadingContent = new ComposableLambdaImpl(1939034703, false, loadingLambda);
    }
}
