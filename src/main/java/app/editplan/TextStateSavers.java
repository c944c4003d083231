package app.editplan;

import app.projects2.ComposeLambda;

public final class TextStateSavers {
    public static final k0.b_2 tagSaver;
    public static final k0.b_2 textSaver;

    static {
        // Same pattern as the plan savers: one shared instance per lambda, created at class load.
        SpacerContent spacerContent = new SpacerContent(0);
        tagSaver = new k0.b_2(spacerContent, 96222629, false);
        int i = 1;
        ComposeLambda composeLambda = new ComposeLambda(i);
        textSaver = new k0.b_2(composeLambda, 957424100, false);
    }
}
