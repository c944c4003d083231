/*
 * Runs one single-argument action chosen by caseId, with owner and arg cast per case and p1 as the
 * object acted on. Case 0 fills a lazy list with one entry per project. Cases 1 and 2 insert a
 * record on the SQLite connection passed as p1. The remaining cases set a PlayerView's resize
 * mode. The result is always Unit.
 */
package app.ui.projects

import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.sqlite.SQLiteConnection
import app.chat.events.FilesState
import app.database.FilesDaoImpl
import app.lists.ItemKeyLambda
import app.secure.PerformSecureRepositoryImpl
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.perform_secure.PerformSecure
import com.veldelix.focs.feature_focs.domain.model.project.Project

class DispatchLambda(
    @JvmField val caseId: Int,
    @JvmField val owner: Any?,
    @JvmField val arg: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {

        when(caseId){

            0 ->{

                // Lazy list content: one item per project
                val projectsState: c0.k1_2<*> = this.owner as c0.k0_2<*>
                val onProjectSelected = this.arg as (Int, Project) -> Unit
                val scope = p1 as K.I_2
                // The list is read from the state once per call, so the size, keys and item
                // content below all come from the same list instance.
                val projects = projectsState.value as List<Project>
                val keyLambda = ItemKeyLambda(0.toByte(), 2)
                val size = projects.size
                // IndexedItemLambda case 0 turns an index into a call of keyLambda with that index
                // and its project; index 2 becomes keyLambda(2, projects[2]).
                val key = IndexedItemLambda(0, keyLambda, projects)
                // ListItemAccessLambda only indexes the list and yields null, so every item gets a
                // null content type.
                val contentType = ListItemAccessLambda(projects, 0)
                val itemContent = ProjectItemContent(projects, onProjectSelected)
                scope.a(size, key, contentType, k0.b_2(itemContent, -1091073711, true))

            }

            1 ->{

                val dao = this.owner as FilesDaoImpl
                val files = this.arg as Files
                val connection = p1 as SQLiteConnection
                // The insert runs on the connection given as p1; no connection is opened here.
                dao.insertAdapterOfFiles.insert(connection, files)

            }

            2 ->{

                val s2 = this.owner as PerformSecureRepositoryImpl
                val performSecure = this.arg as PerformSecure
                val connection = p1 as SQLiteConnection
                s2.fetchAll.insert(connection, performSecure)

            }

            else ->{

                val st = this.owner as c0.k1_2<*>
                val resizeState = this.arg as c0.i0_2
                val playerView = p1 as PlayerView
                // The Int from resizeState.p() picks the mode: 0 fit, 1 zoom, 2 fill. Any other
                // value, such as 3, gives RESIZE_MODE_FIT while full screen and
                // RESIZE_MODE_FIXED_WIDTH otherwise.
                playerView.setResizeMode(when (resizeState.p()) {
                    0 -> {

                        AspectRatioFrameLayout.RESIZE_MODE_FIT
                    }
                    1 -> {

                        AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    }
                    2 -> {

                        AspectRatioFrameLayout.RESIZE_MODE_FILL
                    }
                    else -> {

                        // st must hold a FilesState at this point, or the cast throws.
                        if ((st.value as FilesState).isFullScreen) AspectRatioFrameLayout.RESIZE_MODE_FIT
                        else AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                    }
                })
            }
        }

        return Unit
    }
}
