/*
 * Holds two composable lambdas built once as static constants: one wraps a SizedItemContent made
 * with argument 1, the other an ApexSpacerItem, so every caller shares these same instances.
 */
package apex.screen;

import app.ui.items.SizedItemContent;

public final class AnimationSpecs {

   public static final androidx.compose.runtime.internal.ComposableLambdaImpl sizedItemContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-85257095, false, new SizedItemContent(1));

   public static final androidx.compose.runtime.internal.ComposableLambdaImpl spacerItemContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(2049563424, false, new ApexSpacerItem());

}
