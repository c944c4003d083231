package app.settings.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.settings2.SettingsViewModel;
import feature.settings.contact.SettingsViewKt;

/**
 * The settings screen's content as its callers draw it: the app's settings view over the given view
 * model and state. The scroll state is kept by the screen around it.
 */
public final class SettingsContentViewKt {
    private SettingsContentViewKt() {
    }

    public static void SettingsContentView(int changed, SettingsViewModel viewModel, Composer composer, MutableState state, State scrollState) {
        SettingsViewKt.SettingsView(state, viewModel, composer, changed & 1, 0);
    }
}
