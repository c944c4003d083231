package app.ui.screens;

public final class PlaceholderContents {
    public static final k0.b_2 content;
    public static final k0.b_2 loadingContent;

    static {
        ChatLambda layoutLambda = new ChatLambda(0);
        content = new k0.b_2(layoutLambda, -179929965, false);
        AppLambda loadingLambda = new AppLambda((byte) 0, 0);
        loadingContent = new k0.b_2(loadingLambda, 1939034703, false);
    }
}
