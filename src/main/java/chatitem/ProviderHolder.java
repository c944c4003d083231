/*
 * Keeps one untracked composable lambda with a fixed key, made by composableLambdaInstance around
 * PlaceholderLambda(1) and shared by every reader.
 */
package chatitem;

import app.intro.PlaceholderLambda;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ProviderHolder {
    public static final ComposableLambda instance = ComposableLambdaKt.composableLambdaInstance(1005013061, false, new PlaceholderLambda(1));
}
