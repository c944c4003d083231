package app.todo.ui5;

import app.ui.dialog.ItemContentLambda;

import editplan.SpacerItem;

/**
 * Both values are built once when the class loads, so every use shares the same two instances.
 */
public final class ComposeConstants {
    public static final k0.b_2 primaryTransition;
    public static final k0.b_2 secondaryTransition;

    static {
        SpacerItem spacerItem = new SpacerItem(1);
        primaryTransition = new k0.b_2(spacerItem, 1717852244, false);
        ItemContentLambda itemContentLambda = new ItemContentLambda(2);
        secondaryTransition = new k0.b_2(itemContentLambda, 1930016130, false);
    }
}
