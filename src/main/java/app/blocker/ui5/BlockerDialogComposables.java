package app.blocker.ui5;

public final class BlockerDialogComposables {
    public static final k0.b_2 dialogLambda;
    public static final k0.b_2 toolbarLambda;

    static {
        ListItemContent listItemContent = new ListItemContent(0);
        toolbarLambda = new k0.b_2(listItemContent, 1960435994, false);
        AnimatedVisibilityContent animatedVisibilityContent = new AnimatedVisibilityContent(0);
        dialogLambda = new k0.b_2(animatedVisibilityContent, 856905809, false);
    }
}
