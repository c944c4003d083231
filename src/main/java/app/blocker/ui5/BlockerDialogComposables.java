package app.blocker.ui5;

public final class BlockerDialogComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl dialogLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl toolbarLambda;

    static {
        ListItemContent listItemContent = new ListItemContent(0);
        toolbarLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1960435994, false, listItemContent);
        AnimatedVisibilityContent animatedVisibilityContent = new AnimatedVisibilityContent(0);
        dialogLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(856905809, false, animatedVisibilityContent);
    }
}
