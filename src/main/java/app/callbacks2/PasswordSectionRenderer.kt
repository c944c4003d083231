/*
 * Draws one section of a dialog in one of two modes fixed by the constructor used. Mode 0 shows
 * the chosen export path above a divider once a path exists without a path error, and otherwise
 * falls back to the export options; mode 1 draws the password section from project settings.
 * Fields are loosely typed and reused across modes, so invoke casts them back per mode.
 */
package app.callbacks2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.responsiveHeight
import app.compose.responsivePadding
import app.compose.responsiveSymmetricPadding
import app.countries.styledText
import app.datacontrol.DataControlState
import app.datacontrol.FileImportViewModel
import app.selravio.dialog.PasswordSection
import app.icons.ThemeColors
import app.projects.importing.ProjectState
import app.serial.DividerComposable

/**
 * Called as a composable; because invoke reads State values, the calling composition recomposes
 * when they change.
 */
class PasswordSectionRenderer {
    private val theme: ThemeColors
    private val nameState: MutableState<String>
    private val sizeState: MutableState<String>
    private val color: Color
    /**
     * Mode 0: passed unchanged to ExportDialogOptions; mode 1: the project state holding the
     * random password setting.
     */
    private val passwordState: MutableState<*>
    /**
     * Mode 0: the DataControlState source; mode 1: the password string.
     */
    private val profileState: State<*>
    /**
     * Mode 0: the FileImportViewModel; mode 1: the gesture state given to PasswordSection.
     */
    private val viewModel: Any
    private val mode: Int

    constructor(color: Color, viewModel: FileImportViewModel, nameState: MutableState<String>, sizeState: MutableState<String>, passwordState: MutableState<*>, profileState: State<DataControlState>, theme: ThemeColors) {
        mode = 0; this.color = color; this.viewModel = viewModel; this.nameState = nameState; this.sizeState = sizeState; this.passwordState = passwordState; this.profileState = profileState; this.theme = theme
    }

    constructor(theme: ThemeColors, nameState: MutableState<String>, sizeState: MutableState<String>, color: Color, passwordState: MutableState<ProjectState>, profileState: MutableState<String>, gestureState: MutableState<*>) {
        mode = 1; this.theme = theme; this.nameState = nameState; this.sizeState = sizeState; this.color = color; this.passwordState = passwordState; this.profileState = profileState; this.viewModel = gestureState
    }

    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> {
                val state = profileState.value as DataControlState
                // A null or empty path, or one flagged by errorFilePath, falls through to the
                // export options.
                if (!state.exportFilePath.isNullOrEmpty() && !state.errorFilePath) {
                    Column(modifier = Modifier.responsiveSymmetricPadding(horizontal = 20.dp)) {
                        // The path text may wrap up to five lines.
                        styledText(modifier = Modifier.responsivePadding(vertical = 5.dp, start = 2.dp), text = state.exportFilePath, fontSize = 20, color = color, maxLines = 5)
                        DividerComposable.Divider(
                            Modifier
                                .responsivePadding(start = 2.dp)
                                .responsiveHeight(1.dp)
                                .fillMaxWidth()
                                .background(theme.dividerColor())
                        )
                    }
                } else {
                    ExportDialogOptions(theme, profileState, viewModel as FileImportViewModel, nameState, color, sizeState, passwordState)
                }
            }
            else -> {
                // Only the randomPassword setting of the project is passed on.
                val randomPassword = (passwordState.value as ProjectState).settings.randomPassword
                val password = profileState.value as String
                PasswordSection(theme, nameState, sizeState, color, randomPassword, password, viewModel as MutableState<*>)
            }
        }
    }
}
