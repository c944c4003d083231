package app.ui.screens

import androidx.compose.material3.SheetState
import app.home.state.HomeViewModel
import app.menu.ui.EditOptionsAction
import app.projects.importing.ProjectListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** LaunchEffectTask kind 1 as a launched block: runs [EditOptionsAction] (the edit-project tap). */
class EditOptionsEffect(
    private val sheetState: SheetState,
    private val projectViewModel: ProjectListViewModel,
    private val homeViewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = EditOptionsAction(sheetState, projectViewModel, homeViewModel)()
}
