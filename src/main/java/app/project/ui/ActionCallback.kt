package app.project.ui

import androidx.compose.foundation.lazy.LazyListState as L_2
import android.app.Activity
import android.content.Context
import android.content.Intent
import app.input.InputEvent
import app.input.InputViewModel
import app.list.ListEvent
import app.list.ListViewModel
import app.service.ServiceHolder
import app.session.SessionEvent
import app.session.SessionViewModel
import app.ui.action.ActionItem
import app.ui.label.LabelItem
import app.ui.tag.TagItem
import okhttp3.internal.closeQuietly
import okhttp3.internal.ws.WebSocketWriter

/**
 * Dispatches on action to a fixed behaviour. The target must match the type its branch casts to,
 * or invoke throws ClassCastException. Only branches 1, 5, 6 and else return something other than
 * Unit.
 */
class ActionCallback(
    val target: Any?,
    val action: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (action) {
            0 -> {
                (target as ActionItem).onAction()
                Unit
            }
            1 -> {
                val item = target as LabelItem
                // Texts of 25 or more characters are cut to their first 25
                if ((item.title?.length ?: 0) < 25) {
                    // A null title yields an empty string.
                    item.title ?: ""
                } else {
                    item.title?.substring(0..24).toString()
                }
            }
            2 -> {
                val context = target as Context
                val intent = Intent("android.settings.USAGE_ACCESS_SETTINGS")
                // NEW_TASK is needed because the context here may not be an Activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
                Unit
            }
            3 -> {
                (target as SessionViewModel).onEvent(SessionEvent.ToggleDialog(false))
                Unit
            }
            4 -> {
                val viewModel = target as InputViewModel
                viewModel.onEvent(InputEvent.UpdateText(""))
                viewModel.onEvent(InputEvent.Reset)
                viewModel.onEvent(InputEvent.ClearAttachment())
                Unit
            }
            5 -> ServiceHolder.Handle(target as ServiceHolder)
            6 -> (target as L_2).j()
            7 -> {
                (target as Activity?)?.finish()
                Unit
            }
            8 -> {
                (target as WebSocketWriter).closeQuietly()
                Unit
            }
            9 -> {
                (target as ListViewModel).onEvent(ListEvent.Refresh())
                Unit
            }
            else -> {
                val item = target as TagItem
                if ((item.name?.length ?: 0) < 25) {
                    item.name ?: ""
                } else {
                    item.name?.substring(0..24).toString()
                }
            }
        }
    }
}
