package app.home.state;

import androidx.lifecycle.ViewModel;

import compose.MutableStateFlow;

import core.NoWhenBranchMatchedException;

import snapshots.MutableStateFactory;

/**
 * Holds HomeState in a state flow and replaces it whole on every signal.
 */
public final class HomeViewModel extends ViewModel {
    public final MutableStateFlow state;
    /**
     * Starts with all five flags false.
     */
    public HomeViewModel() { this.state = MutableStateFactory.createState(new app.home.state.HomeState(0)); }
    public final void handleSignal(app.home.state.HomeSignal p) {
        boolean v2;
        if (p instanceof app.home.state.HomeSignal.OpenInsertProjectSignal) {
            v2 = ((app.home.state.HomeSignal.OpenInsertProjectSignal) p).signal;
            // Mask 16 keeps button visibility; the other three insert flags are forced false, so
            // at most one insert flag stays true.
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
        if (p instanceof app.home.state.HomeSignal.ChangeFloatActionButtonSignal) {
            v2 = ((app.home.state.HomeSignal.ChangeFloatActionButtonSignal) p).signal;
            // Mask 15 keeps all four insert flags and replaces only button visibility.
            this.state.setValue(app.home.state.HomeState.copy(((app.home.state.HomeState) this.state.getValue()), false, false, false, false, v2, 15));
            return;
        }
        // Reached only for a HomeSignal subtype with no branch above.
        throw new NoWhenBranchMatchedException(0);
    }
}
