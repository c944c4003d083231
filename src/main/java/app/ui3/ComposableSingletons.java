/*
 * Builds three ComposableLambdaImpl values once, in the static initializer, each wrapping a
 * content object with its own fixed int key and a boolean false.
 */
package app.ui3;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.editplan.SpacerContent;

// Composable lambda instances shared across recompositions.
public final class ComposableSingletons {
    public static final ComposableLambdaImpl lambda1;
    public static final ComposableLambdaImpl lambda2;
    public static final ComposableLambdaImpl lambda3;

    static {
        SpacerContent spacerContent = new SpacerContent(3);
        lambda1 = new ComposableLambdaImpl(spacerContent, 1325237144, false);
        MarketContent marketContent = new MarketContent(0);
        lambda2 = new ComposableLambdaImpl(marketContent, -689596208, false);
        MarketRowContent marketRowContent = new MarketRowContent(0);
        lambda3 = new ComposableLambdaImpl(marketRowContent, -1521389226, false);
    }
}
