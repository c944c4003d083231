/*
 * Packs one small action, chosen by caseIndex, together with its two captured values into a
 * no-argument function. Each branch casts p1 and p2 to the types it needs, so the creator must
 * pass them in the order that branch expects. Most branches return Unit. Branch 2 returns whatever
 * its call returns.
 */
package app.ui

import G2.y_2
import Jc.NoteEvent
import Jc.NoteEventHandler
import Va.StateHelpers
import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.media3.exoplayer.ExoPlayer
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.presentation.features.options.webview.views.WebViewActivity
import hj.j0_2
import java.util.Calendar

/**
 * Any caseIndex outside 0 to 6 runs the Calendar branch at the end.
 */
class DeferredAction(private val caseIndex: Int, private val p1: Any?, private val p2: Any?) : Function0<Any> {

    // Takes the two values in swapped order; the flag only tells this overload apart
    constructor(p2: Any?, caseIndex: Int, p1: Any?, marker: Boolean) : this(caseIndex, p1, p2)

    override operator fun invoke(): Any = when (caseIndex) {
        0 -> {
            val permission = p1 as c0.k0_2<String>
            val updateFile = p2 as String
            permission.value = updateFile
            Unit
        }

        1 -> {
            val update = p1 as c0.k0_2<Boolean>
            val textAlignment = p2 as c0.k0_2<*>
            // The first holder is set to true, and the second is set to false through
            // StateHelpers.
            update.value = true
            StateHelpers.setBoolean(textAlignment, false)
            Unit
        }

        // This is the only branch that returns a call's result instead of Unit.
        2 -> {
            val onReset = p2 as String
            val update = p1 as j0_2
            fj.h_2.c(onReset, fj.j_2.d_2.a, emptyArray<fj.e_2>(), C9.b_2(update, 6))
        }

        3 -> {
            val context = p1 as Context
            val textLayout = "title"
            val textAlignment = p2 as String
            val applyTextAlignment = "https://privacy.example/privacy-policy/"
            // The string p2 is passed along with the fixed "title" key, and the url extra is added
            // to the returned intent before the activity is started.
            val intent = A.d_2.g(context, WebViewActivity::class.java, textLayout, textAlignment)
            intent.putExtra("url", applyTextAlignment)
            context.startActivity(intent)
            Unit
        }

        4 -> {
            val isSelected = p1 as NoteEventHandler
            val updateList = p2 as Note
            // Clear is sent before SelectNote, so the selection afterwards holds only this note's
            // id.
            isSelected.onEvent(NoteEvent.Clear)
            isSelected.onEvent(NoteEvent.SelectNote(updateList.id.toString()))
            Unit
        }

        5 -> {
            val text: y_2 = p2 as ExoPlayer
            val isPlaying = p1 as c0.k0_2<Boolean>
            // If L() returns true the player is paused, otherwise M() is called; the flag is then
            // set to true in both cases.
            if (text.L()) text.pause() else text.M()
            isPlaying.value = true
            Unit
        }

        6 -> {
            val context = p2 as Activity
            val update = p1 as c0.k0_2<Boolean>
            // Below Android 12 there is no exact-alarm check, so the flag is set at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

                val alarmManager = z1.a_2.getSystemService(context, AlarmManager::class.java)
                // A missing AlarmManager is handled like a refused permission: the settings screen
                // opens for this package and the flag stays as it was.
                if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
                    // Permission granted
                    update.value = true
                } else {
                    // Permission not granted, request it
                    val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM).apply {
                        data = Uri.fromParts("package", context.packageName, null)
                    }
                    context.startActivity(intent)
                }
            } else update.value = true
            Unit
        }

        else -> {
            val onConfirm = p2 as (Calendar) -> Any?
            val cal = (p1 as c0.k0_2<Calendar>).value
            // The current Calendar is read when the action runs, and the callback's return value
            // is discarded.
            onConfirm(cal)
            Unit
        }
    }
}
