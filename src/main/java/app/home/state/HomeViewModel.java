/*
 * Owns the home screen's single HomeState, and handleSignal is the only path in this code that
 * changes it. handleSignal reads the current value, derives a replacement with HomeState.copy and
 * writes it back. onFabClick only routes: it turns the current navigation route into one
 * OpenInsert signal. The state lives in a Compose MutableState, so readers recompose when a write
 * differs from the previous value.
 */
package app.home.state;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.ViewModel;
import androidx.navigation.NavDestination;

import kotlin.NoWhenBranchMatchedException;

public final class HomeViewModel extends ViewModel {
    public final MutableState<app.home.state.HomeState> state;
    /**
     * structuralEqualityPolicy compares with HomeState.equals, so writing a copy identical to the
     * current state does not count as a change.
     */
    public HomeViewModel() { this.state = SnapshotStateKt.mutableStateOf(new app.home.state.HomeState(0), SnapshotStateKt.structuralEqualityPolicy()); }
    public final void handleSignal(app.home.state.HomeSignal p) {
        boolean v2;
        // The four open branches pass mask 16, which keeps the button flag and forces every insert
        // flag not named to false, so at most one insert flag is true afterwards. For example,
        // with notes open, OpenInsertProjectSignal(true) yields projects true and notes false.
        if (p instanceof app.home.state.HomeSignal.OpenInsertProjectSignal) {
            v2 = ((app.home.state.HomeSignal.OpenInsertProjectSignal) p).signal;
            this.state.setValue(app.home.state.HomeState.copy(((app.home.state.HomeState) this.state.getValue()), v2, false, false, false, false, 16));
            return;
        }
        if (p instanceof app.home.state.HomeSignal.OpenInsertNotesSignal) {
            v2 = ((app.home.state.HomeSignal.OpenInsertNotesSignal) p).signal;
            this.state.setValue(app.home.state.HomeState.copy(((app.home.state.HomeState) this.state.getValue()), false, v2, false, false, false, 16));
            return;
        }
        if (p instanceof app.home.state.HomeSignal.OpenInsertPlansSignal) {
            v2 = ((app.home.state.HomeSignal.OpenInsertPlansSignal) p).signal;
            this.state.setValue(app.home.state.HomeState.copy(((app.home.state.HomeState) this.state.getValue()), false, false, v2, false, false, 16));
            return;
        }
        if (p instanceof app.home.state.HomeSignal.OpenInsertAIChatsSignal) {
            v2 = ((app.home.state.HomeSignal.OpenInsertAIChatsSignal) p).signal;
            this.state.setValue(app.home.state.HomeState.copy(((app.home.state.HomeState) this.state.getValue()), false, false, false, v2, false, 16));
            return;
        }
        if (p instanceof app.home.state.HomeSignal.BottomSheetOpenSignal) {
            // A list's options sheet settling open or hidden is the flag its sheet content is drawn by; like
            // ChangeFloatActionButtonSignal (mask 15) it keeps the insert flags, so the options sheet closing
            // before its Edit opens the insert-project sheet does not close that sheet again.
            v2 = ((app.home.state.HomeSignal.BottomSheetOpenSignal) p).signal;
            this.state.setValue(app.home.state.HomeState.copy(((app.home.state.HomeState) this.state.getValue()), false, false, false, false, v2, 15));
            return;
        }
        if (p instanceof app.home.state.HomeSignal.ChangeFloatActionButtonSignal) {
            v2 = ((app.home.state.HomeSignal.ChangeFloatActionButtonSignal) p).signal;
            this.state.setValue(app.home.state.HomeState.copy(((app.home.state.HomeState) this.state.getValue()), false, false, false, false, v2, 15));
            return;
        }
        // Reached for a subclass with no branch above, and also for a null signal, since
        // instanceof is false for null.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * The FAB has no screen of its own: it opens the insert sheet of the tab that is shown.
     */
    public final void onFabClick(NavDestination destination) {
        // A null destination or route, or any route other than the three below, falls through to
        // the project sheet.
        String route = destination != null ? destination.getRoute() : null;
        if ("notes".equals(route)) {
            handleSignal(new app.home.state.HomeSignal.OpenInsertNotesSignal(true));
        } else if ("plans".equals(route)) {
            handleSignal(new app.home.state.HomeSignal.OpenInsertPlansSignal(true));
        } else if ("ai_chats".equals(route)) {
            handleSignal(new app.home.state.HomeSignal.OpenInsertAIChatsSignal(true));
        } else {
            handleSignal(new app.home.state.HomeSignal.OpenInsertProjectSignal(true));
        }
    }
}
