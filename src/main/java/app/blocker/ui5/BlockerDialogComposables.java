/*
 * Creates two shared ComposableLambdaImpl holders at class load, each with a fixed key and
 * tracking off. Each wraps a Function3 adapter that passes scope, composer and change flags
 * unchanged to a content object built with 0, then returns Unit.
 */
package app.blocker.ui5;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class BlockerDialogComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl dialogLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl toolbarLambda;

    static {
        ListItemContent listItemContent = new ListItemContent(0);
        // This adapter's scope parameter is typed LazyItemScope, while the one below takes any
        // Object.
        toolbarLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1960435994, false, (Function3<LazyItemScope, Composer, Integer, Unit>) (scope, composer, changed) -> { listItemContent.invoke(scope, composer, changed); return Unit.INSTANCE; });
        AnimatedVisibilityContent animatedVisibilityContent = new AnimatedVisibilityContent(0);
        dialogLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(856905809, false, (Function3<Object, Composer, Integer, Unit>) (scope, composer, changed) -> { animatedVisibilityContent.invoke(scope, composer, changed); return Unit.INSTANCE; });
    }
}
