package blocker.service;

import app.editplan.SpacerContent;

public final class SharedStyle {
    public static final k0.b_2 sharedStyle;

    static {
        SpacerContent content = new SpacerContent(1);
        // Built once at class initialization and shared by every reader of sharedStyle.
        sharedStyle = new k0.b_2(content, -2127738690, false);
    }
}
