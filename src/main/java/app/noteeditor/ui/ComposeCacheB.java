/*
 * Builds two shared ComposableLambdaImpl instances once, at class load. One wraps the result of
 * TimeListItemKt.getTimeListItem2 and the other wraps a new NavStateSaver(3); each has a fixed key
 * and is created untracked.
 */
package app.noteeditor.ui;

import app.navigation2.NavStateSaver;

import app.ui3.TimeListItemKt;

public final class ComposeCacheB {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaOne;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaTwo;

    static {
        Object timeListItem = TimeListItemKt.getTimeListItem2();
        lambdaOne = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1329465720, false, timeListItem);
        NavStateSaver navStateSaver = new NavStateSaver(3);
        lambdaTwo = new androidx.compose.runtime.internal.ComposableLambdaImpl(-402023895, false, navStateSaver);
    }
}
