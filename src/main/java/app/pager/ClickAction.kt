/*
 * Bundles several callbacks into one Function1, choosing the branch by id. Each branch casts it,
 * con and the invoke argument str to the types it expects, so callers must pass matching kinds or
 * the cast throws. Branch 0 opens a web address in FocsExplorer. Branch 1 updates a Note through
 * NoteDaoImpl, and branch 2 inserts a Project and returns its row id. Branch 3 adds text to a
 * Content.Builder, and any other id turns a pixel height into a Dp stored in a MutableState.
 */
package app.pager

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.views.FocsExplorer
import com.google.firebase.ai.type.Content

import app.notes.db.NoteDaoImpl
import app.database.project.ProjectDaoImpl
import androidx.sqlite.SQLiteConnection as SqlConnection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

class ClickAction(val id: Int, val it: Any?, val con: Any?) : Function1<Any?, Any?> {
    override fun invoke(str: Any?): Any? {
        when(id){

            0 -> {
                // These casts sit outside the try, so a wrong argument type throws instead of
                // showing the toast.
                val url = it as String
                val context = con as Context
                try {
                    // Basic URL validation and formatting
                    val formattedUrl = if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        "https://$url"
                    } else {
                        url
                    }

                    // Additional security checks
                    val uri = Uri.parse(formattedUrl)
                    if (uri.scheme == null ||
                        uri.scheme !in listOf("http", "https")) {
                        throw IllegalArgumentException("Invalid URL scheme")
                    }

                    // Create and configure the intent
                    val intent = Intent(context, FocsExplorer::class.java).apply {
                        action = Intent.ACTION_VIEW
                        data = uri
                        // NEW_TASK is needed to start an activity from a Context that is not an
                        // activity; with MULTIPLE_TASK and NEW_DOCUMENT, each link opens in a task
                        // of its own.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                    }
                    // Start the activity
                    context.startActivity(intent)

                } catch (e: Exception) {
                    // Any exception from parsing, the scheme check or startActivity ends here as a
                    // short toast showing the raw, unformatted url.
                    Toast.makeText(context, "Geçersiz URL: $url", Toast.LENGTH_SHORT).show()
                }
            }

            1 ->{

                val noteEntity = con as Note
                val noteId : NoteDaoImpl = it as NoteDaoImpl


                val connection = str as SqlConnection


                // str carries the open SQLite connection that the adapter writes noteEntity
                // through; this branch still returns Unit.
                noteId.__updateAdapterOfNote.handle(connection, noteEntity)
            }
            2 ->{
                val project = con as Project
                val projectId : ProjectDaoImpl = it as ProjectDaoImpl
                val stmt = str as SqlConnection

                // The only branch whose result is not Unit: the row id from insertAndReturnId.
                return projectId.__insertAdapterOfProject.insertAndReturnId(stmt, project)

            }
            3->{
                val text = con as String
                val image = it as String?
                val requestBuilder = str as Content.Builder
                // A non-null image string is added before the prompt text, so the builder holds it
                // first; a null image adds nothing.
                image?.let { bake ->
                    requestBuilder.addText(bake)
                }
                requestBuilder.addText(text)
            }
            else -> {
                val density = it as Density
                val stateValue = con as MutableState<Dp>
                // Low 32 bits of the packed size
                val dp = with(density) { (str as IntSize).height.toDp() }
                val floatValue = Dp(dp.value)
                stateValue.value = floatValue
            }



        }
        return Unit
    }
}
