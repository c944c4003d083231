package projects

import android.content.Context
import com.veldelix.focs.R

/** The filter choices of the notes list: "all" first, then [projectNames]. */
fun buildProjectList(context: Context, projectNames: List<String>): List<String> =
    listOf(context.getString(R.string.notes_all)) + projectNames
