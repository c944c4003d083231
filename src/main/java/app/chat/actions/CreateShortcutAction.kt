/*
 * Asks the launcher to pin a home-screen shortcut for the current project, then reports the
 * outcome through Compose state holders passed in by the caller. The icon is a bitmap filled with
 * the project colour, with a tinted drawable drawn over it. The shortcut id is the project id, and
 * that same id is later looked up among the dynamic and pinned shortcuts. isDone works as a busy
 * flag: it is set on entry and cleared on each return path, which also closes the menu through
 * isMenuExpanded.
 */
package app.chat.actions

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity
import kotlinx.coroutines.delay
import app.icons.ThemeColors as AppColors
import app.todo.viewmodel.TodoState as TodoUiState

/**
 * Suspends for up to seven seconds in total (2000 ms plus 5000 ms) while it polls, so callers
 * launch it in a coroutine scope.
 */
internal suspend fun createProjectShortcut(
    isDone: MutableState<Boolean>,
    activity: Activity,
    color: Color,
    colorsPreT12: AppColors,
    uiState: State<TodoUiState>,
    isExisting: MutableState<Boolean>,
    showFailedDialog: MutableState<Boolean>,
    label: MutableState<String>,
    isMenuExpanded: MutableState<Boolean>
) {
    isDone.value = true
    val shortcutManager = activity.getSystemService(ShortcutManager::class.java)!!
    // When the launcher cannot pin shortcuts, the failure dialog is shown and the busy flag and
    // menu are reset before any request is made.
    if (!shortcutManager.isRequestPinShortcutSupported) {
        showFailedDialog.value = true
        isDone.value = false
        isMenuExpanded.value = false
        return
    }

    val i = Intent(activity, HomeActivity::class.java)
    i.action = Intent.ACTION_VIEW

    // NEW_TASK combined with CLEAR_TASK starts HomeActivity in a fresh task, clearing whatever
    // task it would otherwise join.
    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

    // The project id goes in as a string extra; the same string is used as the shortcut id below.
    i.putExtra("projectID", uiState.value.projectSingle.id.toString())

    val drawable: Drawable = ContextCompat.getDrawable(activity, 2131230886)!!

    // The icon is rendered at twice the drawable's intrinsic size, so a 24x24 drawable gives a
    // 48x48 bitmap.
    val w = drawable.intrinsicWidth * 2
    val h = drawable.intrinsicHeight * 2

    val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)

    val paint = Paint()
    paint.color = color.toArgb() // Set the fill color of the rectangle
    paint.style = Paint.Style.FILL
    paint.isAntiAlias = true // Enable anti-aliasing for smoother edges

    // The whole bitmap is filled with the project colour first, so the glyph sits on a coloured
    // background.
    canvas.drawRect(0f, 0f, w.toFloat(), h.toFloat(), paint)
    // SRC_IN keeps the drawable's alpha shape but replaces its colours with the theme's primary
    // colour, drawing the glyph as a primary-coloured silhouette.
    val filter = PorterDuffColorFilter(colorsPreT12.primary.toArgb(), PorterDuff.Mode.SRC_IN)
    drawable.colorFilter = filter
    drawable.setBounds(0, 0, w, h)
    drawable.draw(canvas)
    val icon = Icon.createWithBitmap(bitmap)

    val shortcut = ShortcutInfo.Builder(activity, uiState.value.projectSingle.id.toString())
        .setShortLabel(label.value)
        .setLongLabel(label.value)
        .setIcon(
            icon
        ).setIntent(i).build()

    // The launcher sends this result intent back through the PendingIntent once pinning succeeds.
    // FLAG_UPDATE_CURRENT refreshes an existing PendingIntent with request code 0.
    val callbackIntent = shortcutManager.createShortcutResultIntent(shortcut)
    val successCallback = PendingIntent.getBroadcast(
        activity, 0,
        callbackIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    // This call only asks the launcher, which may show its own confirmation, so the outcome is
    // found by polling the shortcut lists below.
    shortcutManager.requestPinShortcut(
        shortcut, successCallback.intentSender
    )

    // Give the launcher time to pin the shortcut before looking for it.
    delay(2000L)
    // A match after the first wait counts as success: the exists flag is set, state is reset and
    // the confirmation toast is shown.
    val projectId = uiState.value.projectSingle.id.toString()
    if ((shortcutManager.dynamicShortcuts + shortcutManager.pinnedShortcuts).any { it.id == projectId }) {
        isExisting.value = true
        isDone.value = false
        isMenuExpanded.value = false
        Toast.makeText(activity, activity.getString(2131887213), Toast.LENGTH_SHORT).show()
        return
    }

    // Otherwise one last check decides. If the shortcut is found, the exists flag is set and the
    // toast is shown; if not, the failure dialog is shown.
    delay(5000L)
    val created = (shortcutManager.dynamicShortcuts + shortcutManager.pinnedShortcuts).any { it.id == projectId }
    isExisting.value = created
    showFailedDialog.value = !created
    isDone.value = false
    isMenuExpanded.value = false
    if (created) {
        Toast.makeText(activity, activity.getString(2131887213), Toast.LENGTH_SHORT).show()
    }
}
