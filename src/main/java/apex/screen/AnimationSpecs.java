package apex.screen;

import app.ui.items.SizedItemContent;

/**
 * Shared content holders, built once when the class loads.
 */
public final class AnimationSpecs {

   public static final k0.b_2 sizedItemContent = new k0.b_2(new SizedItemContent(1), -85257095, false);

   public static final k0.b_2 spacerItemContent = new k0.b_2(new ApexSpacerItem(), 2049563424, false);

}
