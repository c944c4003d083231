package aichat.content;

import app.ui.dialog.ItemContentLambda;

import content.ContentLambda;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * These lambdas are created once when the class loads and shared by every caller.
 */
public final class ComposeSingletons {
    public static final ComposableLambda lambdaOne;
    public static final ComposableLambda lambdaTwo;
    public static final ComposableLambda lambdaThree;

    static {
        ItemContentLambda itemContentLambda = new ItemContentLambda(1);
        lambdaOne = ComposableLambdaKt.composableLambdaInstance(2102586222, false, itemContentLambda);
        ContentLambda contentLambda = new ContentLambda(3);
        lambdaTwo = ComposableLambdaKt.composableLambdaInstance(-584886825, false, contentLambda);
        OpItemMapper opItemMapper = new OpItemMapper(0);
        lambdaThree = ComposableLambdaKt.composableLambdaInstance(-620585197, false, opItemMapper);
    }
}
