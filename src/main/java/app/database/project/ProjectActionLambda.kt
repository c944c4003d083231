/*
 * Builds three callbacks that share one name and differ only by parameters. One runs a Project
 * update on a given SQLite connection through ProjectDaoImpl's update adapter. One picks a
 * PlayerView resize mode from a zoom level. One sends plan intents in a fixed order.
 */
package app.database.project

import androidx.compose.runtime.State
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.sqlite.SQLiteConnection
import app.chat.events.FilesState
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlanState
import app.plans.viewmodel.PlansViewModel
import androidx.compose.runtime.MutableIntState
import com.veldelix.focs.feature_focs.domain.model.project.Project

fun ProjectActionLambda(
    projectDao: ProjectDaoImpl,
    project: Project
): Function1<SQLiteConnection, Unit> {
	return { _connection ->
         projectDao.__updateAdapterOfProject.handle(_connection, project)
    }
}
fun ProjectActionLambda(
    filesState: State<FilesState>,
    zoom: MutableIntState
): Function1<PlayerView, Unit> {
	// Zoom 0, 1 and 2 map to fit, zoom and fill. Any other value, such as 3 or -1, uses fixed
	// width, or fit when the files state is full screen.
	return { playerView ->
         playerView.setResizeMode(
            when (zoom.intValue) {
                0 -> AspectRatioFrameLayout.RESIZE_MODE_FIT
                1 -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                2 -> AspectRatioFrameLayout.RESIZE_MODE_FILL
                else -> if (!filesState.value.isFullScreen) {
                    AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                } else {
                    AspectRatioFrameLayout.RESIZE_MODE_FIT
                }
            }
        )
    }
}
fun ProjectActionLambda(
    plansViewModel: PlansViewModel,
    state: State<PlanState>
): Function1<Throwable?, Unit> {
	// The Throwable argument is ignored, so the same intents go out whether it is null or not;
	// setupAlarm is read only after LatestPlan has been sent.
	return {
         plansViewModel.handleEvent(PlanIntent.LatestPlan)
        if (state.value.setupAlarm) {
            plansViewModel.handleEvent(PlanIntent.IsSetupAlarmSignal(true))
        }
        plansViewModel.handleEvent(PlanIntent.UpdateSignal(false))
    }
}
