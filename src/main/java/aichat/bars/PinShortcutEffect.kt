/*
 * Builds and requests a pinned launcher shortcut for the loaded chat. It then polls the shortcut
 * manager for the outcome, because the request returns before the user accepts or declines. The
 * icon is a square bitmap in the caller's background color, with the chat drawable tinted in the
 * theme's primary color on top; the label is the chat name or a fallback. The caller's flags are
 * written back at the end: pinned is the loading flag, pinInProgress is the pinned status,
 * notPinned is the failure dialog, and pendingFlag is handed to setFlagState.
 */
package aichat.bars

import ai.chat.viewmodel.AIChatState as AIChatUiState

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
import android.graphics.drawable.Icon
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat

import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity

import app.common.jsonToChatList as toChat
import app.util.truncateText
import app.icons.ThemeColors as AppColors

/** Requests a pinned launcher shortcut for the current chat and reports whether it was added. */
internal suspend fun pinShortcut(
    pinned: MutableState<Boolean>,
    state: State<AIChatUiState>,
    activity: Activity,
    stateTwo: MutableState<Color>,
    colors: AppColors,
    pinInProgress: MutableState<Boolean>,
    notPinned: MutableState<Boolean>,
    pendingFlag: MutableState<Boolean>
) {
    // Loading starts before the null check; each normal return lowers it again, either on the
    // early return below or on the final line.
    pinned.value = true
    state.value.aiChatSingle?.also {

        val shortcutManager = activity.getSystemService(ShortcutManager::class.java)
        // If the launcher cannot pin shortcuts, nothing is requested and only the loading flag is
        // reset.
        if (shortcutManager!!.isRequestPinShortcutSupported) {
            val intent = Intent(activity, HomeActivity::class.java)
            intent.apply {
                action = Intent.ACTION_VIEW
                // NEW_TASK with CLEAR_TASK starts HomeActivity in a fresh task; the aiChatID extra
                // carries the chat id as a string.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra("aiChatID", it.id.toString())
            }

            // Convert background color to Bitmap
            val backgroundColor = stateTwo.value

            val adaptiveIconBitmap = run {
                // Fetch the foreground
                val foreground = ContextCompat.getDrawable(
                    activity, R.drawable.ic_auto_awesome_chat_night
                )!!
                // Both sides are doubled and the foreground is stretched to fill them, so a
                // drawable with intrinsic size 24×24 px gives a 48×48 bitmap.
                val backgroundWidth = foreground.intrinsicWidth * 2
                val backgroundHeight = foreground.intrinsicHeight * 2

                // Create the background bitmap
                val backgroundBitmap = Bitmap.createBitmap(
                    backgroundWidth,
                    backgroundHeight,
                    Bitmap.Config.ARGB_8888
                )
                val backgroundCanvas = Canvas(backgroundBitmap)
                val backgroundPaint = Paint().apply {
                    color = backgroundColor.toArgb()
                    style = Paint.Style.FILL
                    isAntiAlias = true
                }

                // Draw background
                backgroundCanvas.drawRect(
                    0f, 0f, backgroundWidth.toFloat(), backgroundHeight.toFloat(), backgroundPaint
                )

                // SRC_IN keeps only the drawable's shape and fills it with the theme's primary
                // color, whatever colors the drawable has.
                foreground.colorFilter = PorterDuffColorFilter(colors.primary.toArgb(), PorterDuff.Mode.SRC_IN)
                foreground.setBounds(0, 0, backgroundWidth, backgroundHeight)

                // Draw foreground
                foreground.draw(backgroundCanvas)

                backgroundBitmap
            }

            val iconAdaptive = Icon.createWithBitmap(adaptiveIconBitmap)

            // Falls back to a shortened body of the first message when the chat has no name
            val chatName = if (it.chatName.isEmpty()) {
                // toChat parses the stored chats; a null chats field or an empty list leaves the
                // body null.
                val firstChatBody = it.chats?.toChat()?.firstOrNull()?.body
                // The label falls back to the chat id when there is no first message body.
                firstChatBody?.let { body -> body.truncateText(15) }?.takeIf { label -> label.isNotEmpty() } ?: it.id.toString()
            } else {
                it.chatName
            }

            // The id is the chat id string, the same id that the top bar's lookup and cleanChat's
            // removal use; one name serves as both short and long label.
            val pinShortcutInfo = ShortcutInfo.Builder(activity, it.id.toString())
                .setShortLabel(chatName)
                .setLongLabel(chatName)
                .setIcon(iconAdaptive)
                .setIntent(intent)
                .build()

            val pinnedShortcutCallbackIntent = shortcutManager.createShortcutResultIntent(pinShortcutInfo)
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across requests;
            // FLAG_IMMUTABLE gives the mutability flag that newer Android versions require.
            val successCallback = PendingIntent.getBroadcast(
                activity, 0, pinnedShortcutCallbackIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            // This call returns without waiting for the user, which is why the checks below poll.
            shortcutManager.requestPinShortcut(pinShortcutInfo, successCallback.intentSender)

            // The first check comes after 2 s. A quick accept sets the pinned status, lowers
            // loading, calls setFlagState with false and shows the success toast.
            kotlinx.coroutines.delay(2_000)

            val shortcutId = it.id.toString()
            if ((shortcutManager.dynamicShortcuts + shortcutManager.pinnedShortcuts).any { info -> info.id == shortcutId }) {
                pinInProgress.value = true
                pinned.value = false
                setFlagState(pendingFlag, false)
                Toast.makeText(activity, activity.getString(2131887213), Toast.LENGTH_SHORT).show()
                return
            }

            // Give the launcher more time before reporting the result
            kotlinx.coroutines.delay(5_000)

            // The second check comes at 7 s in total. A found shortcut marks the chat pinned and
            // shows the toast; a missing one raises notPinned so the caller shows its dialog. Both
            // paths lower loading.
            val isPinned = (shortcutManager.dynamicShortcuts + shortcutManager.pinnedShortcuts).any { info -> info.id == shortcutId }
            pinInProgress.value = isPinned
            notPinned.value = !isPinned
            pinned.value = false
            setFlagState(pendingFlag, false)
            if (isPinned) {
                Toast.makeText(activity, activity.getString(2131887213), Toast.LENGTH_SHORT).show()
            }
        }
    }
    pinned.value = false
}
