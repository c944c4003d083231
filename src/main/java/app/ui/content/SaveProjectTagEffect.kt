/*
 * When the project list is empty, sets tagState to the given tag and saves it under
 * PROJECT_TAG_SAVED in private preferences. A non-empty list changes nothing.
 */
package app.ui.content

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.core.content.edit
import com.veldelix.focs.feature_focs.domain.model.project.Project

suspend fun SaveProjectTagEffect(
    projects: List<Project>,
    tagState: MutableState<String>,
    tag: String,
    context: Context
) {
    // Save Project Tag
    if (projects.isEmpty()) {
        tagState.value = tag
        val sharedPreferences = context.getSharedPreferences("projects_tag_saved", Context.MODE_PRIVATE)
        sharedPreferences.edit { putString("PROJECT_TAG_SAVED", tag) }
    }
}
