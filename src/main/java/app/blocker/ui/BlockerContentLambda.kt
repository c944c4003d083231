/*
 * Builds callbacks for the blocker screens: a lifecycle observer that records whether three
 * permissions are granted, an icon composable whose tint follows a dark-mode flag, and a
 * composable that shows a chat message body. BlockerContentLambda puts the first two behind one
 * (Any?, Any?) -> Any? type. It picks a callback by kind and casts its stored constructor values,
 * so it can be passed where a generic two-argument function is expected. The observer and the icon
 * read shared MutableState, so changes made elsewhere are seen on the next event or recomposition.
 */
package app.blocker.ui

import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.icons.AppIcons
import app.icons.ThemeColors
import app.ui.components.AppText
import app.ui.modifier.scaledEdgePadding as responsiveEdgePadding
import app.ui.modifier.responsivePadding
import app.util2.PermissionChecks
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import com.veldelix.focs.feature_focs.presentation.features.additional_features.task_based_blocker.views.BlockerProjectActivity

// On resume, stores "true" only when usage access, the notification listener
// and the overlay permission are all granted.
internal fun contentLambda(
        state: MutableState<String>,
        activity: BlockerProjectActivity): Function2<LifecycleOwner, Lifecycle.Event, Unit>
{
    // The owner argument is ignored. Events other than ON_RESUME leave the state unchanged, so the
    // value only updates when the screen comes back into view, such as after returning from a
    // settings page.
    return { _: LifecycleOwner, event: Lifecycle.Event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // The && chain stops at the first missing permission, so later checks are skipped once
            // one fails.
            if (PermissionChecks.hasUsageStatsAccess(activity)
                    && PermissionChecks.isNotificationListenerEnabled(activity)
                    && Settings.canDrawOverlays(activity)) {
                // The status is stored as the text "true" or "false", not as a Boolean, so readers
                // must compare strings.
                state.value = "true"
            } else {
                state.value = "false"
            }
        }
    }
}

// Centered icon tinted for the current theme.
internal fun listItemLambda(isDarkMode: MutableState<Boolean>, text: ThemeColors): @Composable () -> Unit {
    return {
        Row(
            modifier = Modifier.wrapContentSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The tint is read from isDarkMode during composition, so flipping that state
            // recomposes the icon with the other ThemeColors tint.
            Icon(
                painter = rememberVectorPainter(AppIcons.Header.imageVector),
                contentDescription = stringResource(2131886347),
                modifier = Modifier.fillMaxSize().responsivePadding(10),
                tint = if (isDarkMode.value) text.darkModeTint else text.lightModeTint
            )
        }
    }
}

/**
 * Returns a composable that shows the chat's body left-aligned in bold at size 17, using
 * colors.textColor. It pads 10 on every side and adds a top edge padding of 12.
 */
internal fun chatAdapterMessageBinding(
        text: Chat,
        colors: ThemeColors): @Composable () -> Unit
{
    return {
        AppText(
            modifier = Modifier.responsivePadding(10).responsiveEdgePadding(top = 12),
            text = text.body,
            fontSize = 17,
            fontWeight = FontWeight.W700,
            color = colors.textColor,
            textAlign = TextAlign.Start
        )
    }
}

/**
 * The blocker screens' merged callbacks under one class: kind 0 draws the toggle's icon from
 * (isDarkMode, theme) through [listItemLambda], kind 1 is the project blocker's lifecycle observer
 * from (state, activity) through [contentLambda]. The app builds no other kind.
 */
@Suppress("UNCHECKED_CAST")
class BlockerContentLambda(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?, Any?) -> Any? {
    /**
     * Kind 0 invokes the composable with p1 as its Composer and p2 as an Int. Kind 1 forwards p1
     * and p2 as the lifecycle owner and event. Both branches return Unit, and any other kind
     * throws.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // The casts of first and second are unchecked at construction. A wrong argument type
            // only fails here, with ClassCastException, when invoke runs.
            0 -> (listItemLambda(first as MutableState<Boolean>, second as ThemeColors) as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
            1 -> contentLambda(first as MutableState<String>, second as BlockerProjectActivity)(p1 as LifecycleOwner, p2 as Lifecycle.Event)
            else -> throw UnsupportedOperationException("kind $kind")
        }
        return Unit
    }
}
