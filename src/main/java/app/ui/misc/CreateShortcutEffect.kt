/*
 * Asks the launcher to pin a shortcut that reopens the current plan in HomeActivity, then polls
 * the ShortcutManager to learn whether the user accepted. The caller's Compose states are its
 * outputs. loadingFlag stays raised for the whole attempt. availableShortcut and errorFlag record
 * the outcome. doneFlag is cleared when a check completes. The icon is the shortcut drawable
 * tinted with the theme icon colour over a solid square of filterForegroundColor.
 */
package app.ui.misc

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Icon
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity
import app.common.JsonConverters.Companion.parseStepBigPlans
import editplan.EditPlanUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.icons.ThemeColors as AppColors

/**
 * UI effect that creates a pinned launcher shortcut for a plan. The shortcut id
 * is the plan id.
 */
suspend fun CoroutineScope.createShortcutEffect(
    context: Context,
    uiState: State<EditPlanUiState>,
    availableShortcut: MutableState<Boolean>,
    loadingFlag: MutableState<Boolean>,
    doneFlag: MutableState<Boolean>,
    errorFlag: MutableState<Boolean>,
    colors: AppColors,
    filterForegroundColor: MutableState<Color>
) {
    // Raised first so the menu entry shows progress. The reset at the end also covers a null plan
    // or a launcher without pin support.
    loadingFlag.value = true
    uiState.value.planSingle?.apply {
        val shortcutManager =
            context.getSystemService(ShortcutManager::class.java)!!
        // When pinning is unsupported, nothing is requested and no error is flagged; only the
        // loading flag is cleared below.
        if (shortcutManager.isRequestPinShortcutSupported) {
            // The planID extra carries the id as a string. NEW_TASK with CLEAR_TASK makes the
            // shortcut start HomeActivity in a cleared task.
            val shortcut = Intent(context, HomeActivity::class.java).apply {
                setAction(Intent.ACTION_VIEW)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra("planID", id.toString())
            }
            val bitmap =
                ContextCompat.getDrawable(context, R.drawable.shortcut)!!
                    .let {
                        // The bitmap is twice the drawable's intrinsic size, so a 24×24 drawable
                        // gives 48×48 pixels, all filled with the background colour first.
                        val width = it.intrinsicWidth * 2
                        val height = it.intrinsicHeight * 2
                        val bitm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bitm)
                        val paint = Paint().apply {
                            color = filterForegroundColor.value.toArgb()
                            style = Paint.Style.FILL
                            isAntiAlias = true
                        }
                        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
                        // SRC_IN keeps the drawable's alpha shape but replaces its colours with
                        // the icon colour.
                        it.colorFilter = PorterDuffColorFilter(
                            colors.iconColor.toArgb(),
                            PorterDuff.Mode.SRC_IN
                        )
                        it.setBounds(0, 0, width, height)
                        it.draw(canvas)
                        bitm
                    }
            val icon = Icon.createWithBitmap(bitmap)
            // An empty plan name falls back to the first small step of the first big step. With no
            // steps the label is empty.
            val name = planName.ifEmpty {
                stepsbigs?.let {
                    parseStepBigPlans(it).firstOrNull()?.stepssmall?.firstOrNull()?.stepSmallName
                } ?: ""
            }
            // The plan id is the shortcut id, the same key that the checks below and
            // planShortcutCheck search for.
            val shortcutInfo = ShortcutInfo.Builder(context, id.toString())
                .setShortLabel(name)
                .setLongLabel(name)
                .setIcon(icon)
                .setIntent(shortcut)
                .build()
            val flags =
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            // The result broadcast uses request code 0. The code does not wait for it and instead
            // polls the shortcut lists.
            val successCallback = PendingIntent.getBroadcast(
                context,
                0, shortcutManager
                    .createShortcutResultIntent(shortcutInfo), flags
            )
            shortcutManager.requestPinShortcut(shortcutInfo, successCallback.intentSender)
            // The pin dialog is answered asynchronously, so the first check waits two seconds for
            // the user.
            delay(2_000L)
            if ((shortcutManager.dynamicShortcuts + shortcutManager.pinnedShortcuts).any {
                    it.id == id.toString()
                }
            ) {
                // doneFlag is the top bar's menu state, so clearing it closes the menu.
                availableShortcut.value = true
                loadingFlag.value = false
                doneFlag.value = false
                Toast.makeText(
                    context,
                    context.getString(R.string.shortcut_added),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // Second check after five more seconds, seven in all. Only if the id is still
                // absent does errorFlag open the error dialog.
                delay(5_000L)
                val exists =
                    (shortcutManager.dynamicShortcuts + shortcutManager.pinnedShortcuts).any {
                        it.id == id.toString()
                    }
                availableShortcut.value = exists
                errorFlag.value = !exists
                loadingFlag.value = false
                doneFlag.value = false
                if (exists) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.shortcut_added),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
    loadingFlag.value = false
}
