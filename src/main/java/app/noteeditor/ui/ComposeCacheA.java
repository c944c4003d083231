/*
 * Builds two shared ComposableLambdaImpl instances once, when the class is loaded. One wraps the
 * object returned by MappingFunctionKt.noteEditorContent and the other wraps a new
 * ComposeLambda(10); each has a fixed key and is created untracked.
 */
package app.noteeditor.ui;

import app.lazylist.MappingFunctionKt;

import app.projects2.ComposeLambda;

public final class ComposeCacheA {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaOne;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaTwo;

    static {
        Object mappingFunction = MappingFunctionKt.noteEditorContent();
        lambdaOne = new androidx.compose.runtime.internal.ComposableLambdaImpl(1965877723, false, mappingFunction);
        ComposeLambda composeLambda = new ComposeLambda(10);
        lambdaTwo = new androidx.compose.runtime.internal.ComposableLambdaImpl(1105751711, false, composeLambda);
    }
}
