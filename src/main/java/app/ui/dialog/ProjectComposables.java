package app.ui.dialog;

/**
 * The spacer wrapper is built once, when the class loads, and every caller shares it.
 */
public final class ProjectComposables {
    public static final k0.b_2 itemSpacerComposable;

    static {
        ItemSpacerLambda itemSpacerLambda = new ItemSpacerLambda();
        itemSpacerComposable = new k0.b_2(itemSpacerLambda, -1831393626, false);
    }
}
