package app.noteeditor.ui;

import app.lazylist.MappingFunction;

import app.projects2.ComposeLambda;

/**
 * Shared composable lambdas are created once at class load and reused on every composition.
 */
public final class ComposeCacheA {
    public static final k0.b_2 lambdaOne;
    public static final k0.b_2 lambdaTwo;

    static {
        MappingFunction mappingFunction = new MappingFunction((byte) 0, 7);
        lambdaOne = new k0.b_2(mappingFunction, 1965877723, false);
        ComposeLambda composeLambda = new ComposeLambda(10);
        lambdaTwo = new k0.b_2(composeLambda, 1105751711, false);
    }
}
