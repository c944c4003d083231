package app.dialog;

import app.blocker.ui.SwitchFunction2;

import k0.b_2;

public final class BouncySpecHolder {
    /**
     * Created once when the class loads, so every reader shares this instance.
     */
    public static final b_2 bouncySpec = new b_2(new SwitchFunction2(5), 603355367, false);
}
