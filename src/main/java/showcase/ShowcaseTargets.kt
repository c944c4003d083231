package showcase

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.LayoutCoordinates
import app.compose.IconPainters
import app.navigation.routes2.RouteBarItem
import com.veldelix.focs.feature_focs.domain.model.extra.ShowcaseItem

/** The painter of the drawable [resId]; [flags] are the caller's composer flags. */
@Composable
fun IconPainters.painter(resId: Int, flags: Int): Painter = painterFor(resId)

/**
 * The position callbacks of the bar cells: each laid-out cell puts its showcase step (title the
 * cell's label, text its description) into the tour's list, one step per cell, kept at the cell's
 * latest coordinates.
 */
object ShowcaseTargets {
    /** The selected cell: its step is pointed at the bordered icon. */
    fun getOnGloballyPositionedCallback(
        showcaseItems: MutableState<List<ShowcaseItem>>,
        navItem: RouteBarItem,
        ctx: Context
    ): (LayoutCoordinates) -> Unit = { coordinates -> register(showcaseItems, navItem, ctx, coordinates) }

    /** An unselected cell: its step is pointed at the plain icon. */
    fun getUnselectedOnGloballyPositionedCallback(
        showcaseItems: MutableState<List<ShowcaseItem>>,
        navItem: RouteBarItem,
        ctx: Context
    ): (LayoutCoordinates) -> Unit = { coordinates -> register(showcaseItems, navItem, ctx, coordinates) }

    private fun register(
        showcaseItems: MutableState<List<ShowcaseItem>>,
        navItem: RouteBarItem,
        ctx: Context,
        coordinates: LayoutCoordinates
    ) {
        val current = showcaseItems.value
        val index = current.indexOfFirst { it.title == navItem.label }
        // Repeated callbacks at the same coordinates change nothing.
        if (index >= 0 && current[index].coordinates == coordinates) return
        val description = if (navItem.descriptionRes != 0) ctx.getString(navItem.descriptionRes) else ""
        val item = ShowcaseItem(coordinates, navItem.label, description, Arrangement.Bottom)
        showcaseItems.value = if (index >= 0) current.toMutableList().also { it[index] = item } else current + item
    }
}
