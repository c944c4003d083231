/*
 * Builds three b_2 instances once, when the class is initialised, each wrapping a different lambda
 * object with its own fixed integer and false. They are exposed as shared static fields, so every
 * use gets the same instances.
 */
package aichat.content;

import app.ui.dialog.ItemContentLambda;

import content.ContentLambda;

import k0.b_2;

public final class ComposeSingletons {
    public static final b_2 lambdaOne;
    public static final b_2 lambdaTwo;
    public static final b_2 lambdaThree;

    static {
        ItemContentLambda itemContentLambda = new ItemContentLambda(1);
        lambdaOne = new b_2(itemContentLambda, 2102586222, false);
        ContentLambda contentLambda = new ContentLambda(3);
        lambdaTwo = new b_2(contentLambda, -584886825, false);
        OpItemMapper opItemMapper = new OpItemMapper(0);
        lambdaThree = new b_2(opItemMapper, -620585197, false);
    }
}
