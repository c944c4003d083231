package chatitem;

import app.intro.PlaceholderLambda;

import k0.b_2;

public final class ProviderHolder {
    /**
     * A single instance, built once when the class is first loaded and shared by every caller.
     */
    public static final b_2 instance = new b_2(new PlaceholderLambda(1), 1005013061, false);
}
