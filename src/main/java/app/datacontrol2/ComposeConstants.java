package app.datacontrol2;

import k0.b_2;

public final class ComposeConstants {
    public static final b_2 cachedLambda;

    static {
        ItemContent content = new ItemContent(0);
        cachedLambda = new b_2(content, 605151729, false);
    }
}
