/*
 * Composable content that picks one of three password bodies by modeState.value.passwordMode:
 * "normal" shows PasswordDialog, "randomPassword" shows PasswordFields, and any other value shows
 * CurrentPasswordFields. It calls these with an explicit Composer and Int, so it does its own skip
 * check and group bookkeeping.
 */
package app.projects.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.icons.ThemeColors
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState

class ModeContentLambda(
    val modeState: MutableState<ProjectState>,
    val callbacks: ProjectListViewModel,
    val containerColor: Long,
    val titleState: MutableState<*>,
    val subtitleState: MutableState<*>,
    val inputState: MutableState<*>,
    val errorState: MutableState<*>,
    val loadingState: MutableState<*>,
    val colors: ThemeColors
) : (Any?, Any?) -> Unit {
    override fun invoke(o1: Any?, o2: Any?) {
        val composer = o1 as Composer
        val intValue = o2 as Int
        // The first argument is false only when the low two bits of intValue equal 2 (6 and 3
        // gives 2); then the composer may skip, and skipToGroupEnd keeps its slot table in step.
        if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
            // Picks the dialog body for the current password mode
            if (modeState.value.passwordMode == "normal") {
                // Each branch has its own replace group key, so a change of passwordMode drops the
                // old branch's composition instead of reusing its slots.
                composer.startReplaceGroup(-166319812)
                PasswordDialog(
                    modeState, callbacks, containerColor,
                    titleState, subtitleState, inputState,
                    errorState, loadingState, composer, 14380032
                )
                composer.endReplaceGroup()
            } else if (modeState.value.passwordMode == "randomPassword") {
                composer.startReplaceGroup(-165763207)
                PasswordFields(modeState, callbacks, containerColor, titleState, errorState, composer, 27648)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-165313800)
                CurrentPasswordFields(colors, callbacks, modeState, composer, 0)
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
