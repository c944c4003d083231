package app.blocker8;

import app.blocker.ui5.ListItemContent;

import k0.b_2;

public final class TweenSpecHolder {
    /**
     * Created once when the class loads, so every reader shares this instance.
     */
    public static final b_2 tweenSpec = new b_2(new ListItemContent(3), -798299685, false);
}
