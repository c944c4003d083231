/*
 * Holds the home screen's immutable UI flags: one per insert sheet and one for the floating action
 * button, which both button and bottom-sheet signals write. HomeViewModel never mutates an
 * instance; it builds a replacement through copy. It relies on the field-by-field equals so that
 * an unchanged result does not count as a new state.
 */
package app.home.state;

public final class HomeState {
    public final boolean openInsertProjects;
    public final boolean openInsertNotes;
    public final boolean openInsertPlans;
    public final boolean openInsertAIChats;
    public final boolean isVisibleFloatActionButton;
    /**
     * Both the no-argument and the int constructor give an all-false state; the int value is
     * discarded.
     */
    public HomeState() { this(0); }
    public HomeState(int ignored) { this(false, false, false, false, false); }
    public HomeState(boolean a, boolean b, boolean c, boolean d, boolean e) {
        this.openInsertProjects = a;
        this.openInsertNotes = b;
        this.openInsertPlans = c;
        this.openInsertAIChats = d;
        this.isVisibleFloatActionButton = e;
    }

    // Each set bit in mask keeps the field's current value instead of the given one.
    public static HomeState copy(HomeState state, boolean openInsertProjects, boolean openInsertNotes, boolean openInsertPlans, boolean openInsertAIChats, boolean isVisibleFloatActionButton, int mask) {
        // Mask bits map to fields in declaration order: 1 projects, 2 notes, 4 plans, 8 AI chats,
        // 16 button. For example, mask 16 with arguments (false, true, false, false, false) on a
        // state whose button flag is true gives (false, true, false, false, true).
        boolean projects = (mask & 1) != 0 ? state.openInsertProjects : openInsertProjects;
        boolean notes = (mask & 2) != 0 ? state.openInsertNotes : openInsertNotes;
        boolean plans = (mask & 4) != 0 ? state.openInsertPlans : openInsertPlans;
        boolean aiChats = (mask & 8) != 0 ? state.openInsertAIChats : openInsertAIChats;
        boolean floatActionButton = (mask & 0x10) != 0 ? state.isVisibleFloatActionButton : isVisibleFloatActionButton;
        return new HomeState(projects, notes, plans, aiChats, floatActionButton);
    }

    @Override public final String toString() {
        StringBuilder sb = new StringBuilder("HomeState(openInsertProjects=");
        sb.append(this.openInsertProjects);
        sb.append(", openInsertNotes=");
        sb.append(this.openInsertNotes);
        sb.append(", openInsertPlans=");
        sb.append(this.openInsertPlans).append(", openInsertAIChats=").append(this.openInsertAIChats).append(", isVisibleFloatActionButton=");
        return sb.append(this.isVisibleFloatActionButton).append(")").toString();
    }

    /**
     * Folds the five flags with the usual multiply-by-31 scheme, hashing each flag as
     * Boolean.hashCode would, so equal states hash alike.
     */
    @Override public final int hashCode() {
        int r = this.openInsertProjects ? 1231 : 1237;
        r = r * 31 + (this.openInsertNotes ? 1231 : 1237);
        r = r * 31 + (this.openInsertPlans ? 1231 : 1237);
        r = r * 31 + (this.openInsertAIChats ? 1231 : 1237);
        return r * 31 + (this.isVisibleFloatActionButton ? 1231 : 1237);
    }

    @Override public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof app.home.state.HomeState)) return false;
        app.home.state.HomeState o = (app.home.state.HomeState) obj;
        return this.openInsertProjects == o.openInsertProjects
                && this.openInsertNotes == o.openInsertNotes
                && this.openInsertPlans == o.openInsertPlans
                && this.openInsertAIChats == o.openInsertAIChats
                && this.isVisibleFloatActionButton == o.isVisibleFloatActionButton;
    }
}
