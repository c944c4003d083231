package app.noteeditor.ui;

import app.navigation2.NavStateSaver;

import app.ui3.TimeListItem;

/**
 * Holds two composable lambdas built once at class load and then reused.
 */
public final class ComposeCacheB {
    public static final k0.b_2 lambdaOne;
    public static final k0.b_2 lambdaTwo;

    static {
        TimeListItem timeListItem = new TimeListItem(1);
        lambdaOne = new k0.b_2(timeListItem, -1329465720, false);
        NavStateSaver navStateSaver = new NavStateSaver(3);
        lambdaTwo = new k0.b_2(navStateSaver, -402023895, false);
    }
}
