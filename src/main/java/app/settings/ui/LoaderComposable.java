/*
 * Compose callback shared by two screens: the constructor used sets kind, and invoke uses it to
 * cast the three Object fields back. Kind 0 redraws SignOutDialog from a settings view model, a
 * mutable state and a state. Kind 1 redraws showMethodButton with a label, theme colors and a
 * click callback.
 */
package app.settings.ui;

import app.icons.ThemeColors;
import app.settings2.SettingsViewModel;
import app.ui.insert.InsertMethodComponentsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class LoaderComposable implements Function2 {
    /**
     * Set only by the constructors, to 0 or 1; invoke sends anything other than 0 to the default
     * branch.
     */
    public final int kind;
    public final Object textValue;
    public final Object viewModel;
    public final Object callback;
    public final int flags;


    /**
     * For kind 0, textValue holds the view model, viewModel the State and callback the
     * MutableState, so the field names do not match their contents.
     */
    public LoaderComposable(int flog0, SettingsViewModel settingsViewModel, MutableState mutableState, State state) {
        this.kind = 0;
        this.textValue = settingsViewModel;
        this.viewModel = state;
        this.callback = mutableState;
        this.flags = flog0;

    }

    /**
     * Here flags holds flog1, which showMethodButton receives as its first argument rather than as
     * changed bits; flog2 is not stored.
     */
    public LoaderComposable(int flog1, String string, ThemeColors themeColors, Function0 function0, int flog2) {
        this.kind = 1;
        this.flags = flog1;
        this.textValue = string;
        this.viewModel = themeColors;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.kind) {
            case 0: {

                SettingsViewModel viewModel = (SettingsViewModel) this.textValue;
                State state = (State) this.viewModel;
                MutableState callback = (MutableState) this.callback;

                Composer composer = (Composer) o;
                ((Integer) o1).intValue();

                // The MutableState (callback) comes before the State in this call.
                SignOutDialogKt.SignOutDialog(viewModel, callback, state, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));

                return Unit.INSTANCE;
            }
            default: {
                String text = (String) this.textValue;
                ThemeColors themeColour = (ThemeColors) this.viewModel;
                Function0 callback = (Function0) this.callback;

                Composer cModel = (Composer) o;
                ((Integer) o1).intValue();
                // The changed bits here are the constant 1, while kind 0 sends flags | 1.
                InsertMethodComponentsKt.showMethodButton(flags, text, themeColour, callback, cModel, RecomposeScopeImplKt.updateChangedFlags(1));


                return Unit.INSTANCE;
            }
        }
    }
}
