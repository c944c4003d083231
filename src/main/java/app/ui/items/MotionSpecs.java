package app.ui.items;

public final class MotionSpecs {

    public static final k0.b_2 fadeSpec;
    public static final k0.b_2 slideSpec;

    static {
        fadeSpec = new k0.b_2(new SpacerItemContent(), 241037972, false);
        slideSpec = new k0.b_2(new SizedItemContent(0), 49014220, false);
    }
}
