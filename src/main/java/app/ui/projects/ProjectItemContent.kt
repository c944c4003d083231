/*
 * Renders one row of a lazy project list as a four-argument composable. It first works out which
 * inputs changed, then either draws ProjectItem for projects[p2] inside a replace group or skips
 * the group.
 */
package app.ui.projects

import androidx.compose.foundation.lazy.LazyItemScope as e_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer as i_2
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlin.jvm.internal.Lambda

class ProjectItemContent(
    @JvmField val projects: List<Project>,
    @JvmField val onProjectSelected: (Int, Project) -> Unit
) : Lambda<Unit>(arity = 4), Function4<e_2, Int, i_2, Int, Unit> {
   override fun invoke(p1: e_2, p2: Int, p3: i_2, p4: Int) {
       var flags = p4
        // If the caller set neither bit of 6, the composer is asked whether the item scope
        // changed: 4 means changed, 2 means same. Bits 16 and 32 do the same for the index.
        if ((p4 and 6) == 0) {
            flags = p4 or (if (p3.changed(p1)) 4 else 2)
        }
        if ((p4 and 48) == 0) {
            flags = flags or (if (p3.changed(p2)) 32 else 16)
        }

        // With p4 = 0 and nothing changed, flags = 2 or 16 = 18. Since 18 and 147 is 18, not 146,
        // the body still runs.
        if (p3.shouldExecute((flags and 147) != 146, flags and 1)) {
           val project = projects[p2]
            p3.startReplaceGroup(1432774867)

           (@Composable { ProjectItem(
                project = project,
                onProjectSelected = (onProjectSelected)) } as (i_2, Int) -> Unit)(p3, 0)
            p3.endReplaceGroup()
        } else {
            p3.skipToGroupEnd()
        }
    }
}
