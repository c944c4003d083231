/*
 * Four screen states, each a subclass with a shared INSTANCE whose base key matches a static key
 * constant of the same text. Equality depends only on the subclass, so any two objects of one
 * subclass are equal whatever key they hold. hashCode returns a fixed number per subclass, and
 * toString gives a display name that differs from the key.
 */
package app.navigation.routes2;

public abstract class ScreenViewState {
    /**
     * Set once by the constructor. Inside each subclass, the static field named key hides this one
     * when read through the subclass type, so both must keep the same text.
     */
    public final String key;

    public ScreenViewState(String str) {
        this.key = str;
    }

    public static final class IntroComposeView extends ScreenViewState {
        /**
         * The instance key and the static key are separate literals, so changing one without the
         * other makes reads through ScreenViewState and through IntroComposeView disagree.
         */
        public static final IntroComposeView INSTANCE = new IntroComposeView("intro_view");
        /** The route key, read as a static member by Kotlin callers. */
        public static final String key = "intro_view";

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Only the type is compared, so new IntroComposeView("other") equals INSTANCE even
            // though its key differs.
            if (!(obj instanceof IntroComposeView)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A single constant for every instance keeps hashCode consistent with the type-only
            // equals.
            return 961071573;
        }

        @Override
        public final String toString() {
            return "IntroCompose";
        }

        /**
         * The public constructor lets callers make more instances with any key, and these still
         * compare equal to INSTANCE.
         */
        public IntroComposeView(String str) {
            super(str);
        }
    }

    /**
     * Same pattern as IntroComposeView, plus a static route constant that must carry the same text
     * as key.
     */
    public static final class JoinComposeView extends ScreenViewState {
        public static final JoinComposeView INSTANCE = new JoinComposeView("join_view");
        /** The route key, read as a static member by Kotlin callers. */
        public static final String key = "join_view";
        /** The same key under the name the navigation callers read. */
        public static final String route = "join_view";

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Type-only comparison, so every JoinComposeView is equal to every other one, whatever
            // its key.
            if (!(obj instanceof JoinComposeView)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1558260441;
        }

        @Override
        public final String toString() {
            // toString returns "JoinCompose", not the "join_view" key, so it should not be used as
            // the route.
            return "JoinCompose";
        }

        public JoinComposeView(String str) {
            super(str);
        }
    }

    /**
     * Same pattern as the other states, with the key "main_view".
     */
    public static final class MainComposeView extends ScreenViewState {
        public static final MainComposeView INSTANCE = new MainComposeView("main_view");
        /** The route key, read as a static member by Kotlin callers. */
        public static final String key = "main_view";

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MainComposeView)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1081404566;
        }

        @Override
        public final String toString() {
            return "MainCompose";
        }

        public MainComposeView(String str) {
            super(str);
        }
    }

    /**
     * Same pattern as the other states, with the key "splash_view" and the display name
     * "SplashScreen".
     */
    public static final class SplashScreenView extends ScreenViewState {
        public static final SplashScreenView INSTANCE = new SplashScreenView("splash_view");
        /** The route key, read as a static member by Kotlin callers. */
        public static final String key = "splash_view";

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SplashScreenView)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1235428866;
        }

        @Override
        public final String toString() {
            return "SplashScreen";
        }

        public SplashScreenView(String str) {
            super(str);
        }
    }
}
