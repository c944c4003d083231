/*
 * Defines the closed set of events the home screen sends to HomeViewModel.handleSignal. Each event
 * is a final subclass that wraps one immutable boolean. handleSignal tells the kinds apart with
 * instanceof and folds the flag into a new HomeState. The four OpenInsert kinds drive the
 * insert-sheet flags, while BottomSheetOpenSignal and ChangeFloatActionButtonSignal both drive
 * isVisibleFloatActionButton. Two signals are equal exactly when they are the same subclass and
 * carry the same flag.
 */
package app.home.state;

/**
 * handleSignal throws NoWhenBranchMatchedException for any subclass it has no branch for, so a new
 * kind needs a matching branch there.
 */
public abstract class HomeSignal {
    /**
     * With true, handleSignal sets openInsertProjects, clears the other three insert flags and
     * keeps the button flag; with false, all four insert flags end up false.
     */
    public static final class OpenInsertProjectSignal extends HomeSignal {
        public final boolean signal;
        public OpenInsertProjectSignal(boolean b) { this.signal = b; }
        /**
         * 1231 and 1237 are what Boolean.hashCode returns for true and false, so equal signals
         * hash alike.
         */
        @Override public final int hashCode() { return this.signal ? 1231 : 1237; }
        @Override public final String toString() { return "OpenInsertProjectSignal(signal=" + this.signal + ")"; }
        @Override public final boolean equals(Object obj) {
            if (obj == this) return true;
            // The instanceof test is on the exact final class, so a signal of another kind with
            // the same flag is never equal.
            if (!(obj instanceof app.home.state.HomeSignal.OpenInsertProjectSignal)) return false;
            app.home.state.HomeSignal.OpenInsertProjectSignal o = (app.home.state.HomeSignal.OpenInsertProjectSignal) obj;
            return this.signal == o.signal;
        }
    }

    /**
     * Handled like the project signal but sets openInsertNotes, so opening notes clears any
     * project, plans or AI chat flag.
     */
    public static final class OpenInsertNotesSignal extends HomeSignal {
        public final boolean signal;
        public OpenInsertNotesSignal(boolean b) { this.signal = b; }
        @Override public final int hashCode() { return this.signal ? 1231 : 1237; }
        @Override public final String toString() { return "OpenInsertNotesSignal(signal=" + this.signal + ")"; }
        @Override public final boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof app.home.state.HomeSignal.OpenInsertNotesSignal)) return false;
            app.home.state.HomeSignal.OpenInsertNotesSignal o = (app.home.state.HomeSignal.OpenInsertNotesSignal) obj;
            return this.signal == o.signal;
        }
    }

    /**
     * Sets openInsertPlans the same way and clears the other three insert flags.
     */
    public static final class OpenInsertPlansSignal extends HomeSignal {
        public final boolean signal;
        public OpenInsertPlansSignal(boolean b) { this.signal = b; }
        @Override public final int hashCode() { return this.signal ? 1231 : 1237; }
        @Override public final String toString() { return "OpenInsertPlansSignal(signal=" + this.signal + ")"; }
        @Override public final boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof app.home.state.HomeSignal.OpenInsertPlansSignal)) return false;
            app.home.state.HomeSignal.OpenInsertPlansSignal o = (app.home.state.HomeSignal.OpenInsertPlansSignal) obj;
            return this.signal == o.signal;
        }
    }

    /**
     * Sets openInsertAIChats the same way and clears the other three insert flags.
     */
    public static final class OpenInsertAIChatsSignal extends HomeSignal {
        public final boolean signal;
        public OpenInsertAIChatsSignal(boolean b) { this.signal = b; }
        @Override public final int hashCode() { return this.signal ? 1231 : 1237; }
        @Override public final String toString() { return "OpenInsertAIChatsSignal(signal=" + this.signal + ")"; }
        @Override public final boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof app.home.state.HomeSignal.OpenInsertAIChatsSignal)) return false;
            app.home.state.HomeSignal.OpenInsertAIChatsSignal o = (app.home.state.HomeSignal.OpenInsertAIChatsSignal) obj;
            return this.signal == o.signal;
        }
    }

    /**
     * Writes only isVisibleFloatActionButton, because handleSignal applies mask 15 and so keeps
     * the four insert flags.
     */
    public static final class ChangeFloatActionButtonSignal extends HomeSignal {
        public final boolean signal;
        public ChangeFloatActionButtonSignal(boolean b) { this.signal = b; }
        @Override public final int hashCode() { return this.signal ? 1231 : 1237; }
        @Override public final String toString() { return "ChangeFloatActionButton(signal=" + this.signal + ")"; }
        @Override public final boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof app.home.state.HomeSignal.ChangeFloatActionButtonSignal)) return false;
            app.home.state.HomeSignal.ChangeFloatActionButtonSignal o = (app.home.state.HomeSignal.ChangeFloatActionButtonSignal) obj;
            return this.signal == o.signal;
        }
    }

    /**
     * Sent when the project or AI chat list's options sheet settles open or hidden; handleSignal
     * writes it into HomeState.isVisibleFloatActionButton, the flag sheet contents are drawn by.
     */
    public static final class BottomSheetOpenSignal extends HomeSignal {
        public final boolean signal;
        public BottomSheetOpenSignal(boolean b) { this.signal = b; }
        @Override public final int hashCode() { return this.signal ? 1231 : 1237; }
        @Override public final String toString() { return "BottomSheetOpenSignal(signal=" + this.signal + ")"; }
        @Override public final boolean equals(Object obj) {
            // Unlike the other kinds this skips the identity shortcut, but it gives the same
            // results, since an instance always matches its own class and flag.
            return obj instanceof app.home.state.HomeSignal.BottomSheetOpenSignal && this.signal == ((app.home.state.HomeSignal.BottomSheetOpenSignal) obj).signal;
        }
    }
}
