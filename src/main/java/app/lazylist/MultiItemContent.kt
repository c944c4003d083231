/*
 * Builds composable lambdas for list and grid screens: a centered empty-state column with an
 * illustration and link text, a trailing item that renders an ItemRowGrid from row state, and a
 * trailing grid spacer whose height follows an expanded flag. It also supplies a cancellation
 * handler that returns one permit to a semaphore. State values are read inside the lambdas, so
 * each one recomposes when its state changes.
 */
package app.lazylist

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.serial.DividerComposable
import app.dimens.scaledHeight
import app.dimens.scaledSize
import app.grid.ItemRowGrid
import app.notch.NotchHeight
import app.rows.ItemRowInfo
import app.countries.LinkText
import app.icons.ThemeColors
import androidx.compose.ui.text.font.FontWeight
import com.veldelix.focs.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.sync.Semaphore

// Centered illustration with a notice and a link text
fun onGoingMultiItemContent(
    accent: ThemeColors
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Equal 50 spacers above and below the image keep it evenly separated from the column's
        // other content and the link text.
        DividerComposable(
            Modifier.scaledHeight(50f)
        )
        // The notice string doubles as the image's content description for screen readers.
        Image(
            modifier = Modifier.scaledSize(300f),
            painter = painterResource(R.drawable.empty_anime_origin),
            contentDescription = stringResource(
                R.string.ongoing_notice
            ),
        )
        DividerComposable(
            Modifier.scaledHeight(50f)
        )
        // wrapContentWidth keeps the link at its own width, and the column's horizontal alignment
        // centers it.
        LinkText(
            text = stringResource(R.string.ongoing_link_more),
            modifier = Modifier.wrapContentWidth(),
            fontSize = 18,
            fontWeight = FontWeight.SemiBold,
            color = accent.textSecondary,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Reads items from the state on each composition.
 */
fun onGoingItemTrailingContent(stateHolder: State<ItemRowInfo>): @Composable LazyItemScope.() -> Unit = {
    ItemRowGrid(stateHolder.value.items, 5, 15, null)
}

fun collapseItemTrailingContent(isExpanded: MutableState<Boolean>): @Composable LazyGridItemScope.() -> Unit = {
    Column {
        // Draws nothing when the device reports no display cutout.
        NotchHeight()
        // For example, expanded true gives scaledHeight(130f) and false gives 85f, a difference of
        // 45 on each toggle.
        DividerComposable(
            Modifier.scaledHeight(
                // Taller spacer while the item is expanded
                if (isExpanded.value) 130f
                else 85f
            )
        )
    }
}

// Gives the permit back when the waiting coroutine is cancelled
fun releaseOnCancellation(semaphore: Semaphore): (Throwable, Unit, CoroutineContext) -> Unit = { _, _, _ ->
    semaphore.release()
}
