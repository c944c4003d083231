package widget.todo

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.veldelix.focs.feature_focs.data.service.widget.todo.TodoWidgetProvider
import kotlin.jvm.internal.Ref

internal class DataChangedBroadcaster(
    private val flag: Ref.BooleanRef,
    private val context: Context,
    private val position: Int,
    private val todoId: Int,
    private val projectRef: Ref.IntRef
) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {

        // Sadece güncelleme bayrağı true ise yayın gönder
        if (flag.element) {
            val thisWidget = ComponentName(context, TodoWidgetProvider::class.java)
            val updateIntent = Intent("com.veldelix.focs.ACTION_DATA_CHANGED")
                .setComponent(thisWidget)

            updateIntent.putExtra("EXTRA_ITEM_POSITION", position)
            updateIntent.putExtra("TODO_ID", todoId)
            // The project id is read from the shared Ref when invoke runs, not when the object is
            // built, so a value set on the Ref later is the one that is sent.
            updateIntent.putExtra("PROJECT_ID", projectRef.element)

            // Broadcast gönder
            context.sendBroadcast(updateIntent)
        }

    }
}
