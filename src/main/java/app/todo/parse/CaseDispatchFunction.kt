/*
 * Packs four unrelated one-argument lambdas into one function object. caseIndex picks the branch,
 * local1 and local2 are captured when it is built, and p1 is the argument of each call. Every
 * branch casts its inputs to fixed types, so the index must match the captured values and the
 * argument, or a ClassCastException is thrown. Branches 0 to 2 act by side effect and return Unit,
 * while any other index returns a new view.
 */
package app.todo.parse

import ai.chat.viewmodel.AIChatsViewModel
import ai.chat.viewmodel.AiChatIntent
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.media3.ui.PlayerView
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import app.icons.ThemeColors
import app.projects.importing.ProjectListViewModel
import app.projects.importing.UiEvent
import com.google.firebase.ai.type.Content
import focs.explorer.viewmodel.FocsExplorerState

class CaseDispatchFunction(
    private val caseIndex: Int,
    private val local1: Any?,
    private val local2: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val local1 = local1 as String
                val local2 = local2 as String
                // The builder receives local1 first and then local2, as two separate text parts of
                // one content.
                val p1 = p1 as Content.Builder
                p1.text(local1)
                p1.text(local2)
                Unit
            }

            1 -> {
                val local1 = local1 as ProjectListViewModel
                val local2 = local2 as Context
                // A null Uri sends no event, and the branch still returns Unit.
                val p1 = p1 as Uri?
                if (p1 != null) {
                    local1.onEvent(
                        event = UiEvent.GetImportFileInfo(
                            context = local2,
                            uri = p1
                        )
                    )
                }
                Unit
            }

            2 -> {
                val local1 = local1 as Density
                val local2 = local2 as AIChatsViewModel
                val p1 = p1 as IntSize
                // The measured pixel height becomes Dp through the captured Density; for example,
                // 168 px at density 2.0 gives 84.dp, which is sent as the top bar padding.
                val px = with(local1) { p1.height.toDp() }
                local2.onEvent(AiChatIntent.CollectTopBarPadding(value = px))
                Unit
            }

            else -> {
                // Any index other than 0, 1 or 2 lands here, negative ones included.
                val local1 = local1 as State<FocsExplorerState>
                val local2 = local2 as ThemeColors
                val p1 = p1 as Context
                // The view shows the player held in the state's current value, with no controls,
                // over the theme background colour, and keeps the screen awake while shown.
                val value = PlayerView(p1).apply {
                    player = local1.value.player
                    useController = false
                    background = ColorDrawable(
                        local2.background.toArgb()
                    )
                    keepScreenOn = true
                }
                value
            }
        }
    }
}
