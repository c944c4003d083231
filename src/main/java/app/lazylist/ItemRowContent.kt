/*
 * Builds item content lambdas for lazy lists: two header spacers that put the NotchHeight cutout
 * spacer above a DividerComposable sized from a state's headerHeight, and a centered tinted card
 * icon. The state is read only when an item composes.
 */
package app.lazylist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.serial.DividerComposable
import app.dimens.scaledHeight
import app.dimens.scaledOffset
import app.dimens.scaledPadding
import app.dimens.scaledSize
import app.notch.NotchHeight
import app.tasks.ToComplete
import app.icons.IconResource
import app.icons.ThemeColors
import app.todo.viewmodel.TodoState
import com.veldelix.focs.R

/**
 * The divider adds 30 to headerHeight before scaling, so a header height of 40 passes 70 to
 * scaledHeight, and NotchHeight keeps its fallback height.
 */
internal fun subTextContent(textGeneration: State<ToComplete>): @Composable LazyItemScope.() -> Unit = {
    NotchHeight()
    DividerComposable(
        Modifier
            .scaledHeight(textGeneration.value.headerHeight + 30)
            .fillMaxWidth()
    )
}

/**
 * Unlike subTextContent, the height goes straight to dp without scaling or the extra 30, and
 * NotchHeight is told not to apply its 15 dp fallback.
 */
internal fun CtaboxTextContent(textGeneration: State<TodoState>): @Composable LazyItemScope.() -> Unit = {
    NotchHeight(useLeastAvailableSpace = false)
    DividerComposable(Modifier.height(textGeneration.value.headerHeight.dp))
}

/**
 * fillParentMaxWidth is available only through the LazyItemScope receiver.
 */
internal fun cardDescContent(
    accent: ThemeColors
): @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier
            .scaledSize(35f)
            .scaledPadding(end = 5f)
            .scaledOffset(x = 5f)
            .fillParentMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painterResource(IconResource.iconSet.cardIcon.drawableRes),
            stringResource(
                R.string.card_content_desc
            ),
            Modifier.fillMaxSize(),
            tint = accent.iconTint,
        )
    }
}
