package app.projects.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.home.projects.SaveToProjectsViewKt

/** Content over a list of items; kind 4 is the save-to-projects screen for shared items. */
class ProjectContentLambda(private val items: List<*>, private val kind: Int) {
    @Composable
    operator fun invoke() {
        if (kind == 4) {
            SaveToProjectsViewKt.SaveToProjectsView(items, null, currentComposer, 0)
        }
    }
}
