package noteeditor

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.noteeditor.ui.NoteEditorScreen

/**
 * Content of EditNoteActivity: the note editor screen. The Compose compiler turns the composable
 * lambda below into a (Composer, Int) function, which is how setContent calls it.
 */
class NoteEditorLambda(val activity: ComponentActivity, val flags: Int) : (Composer, Int) -> Unit {

    private val content: @Composable () -> Unit = { NoteEditorScreen() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Any as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
