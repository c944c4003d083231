/*
 * Acts as one callable with two behaviours, chosen by the constructor that built it. As a draw
 * callback it strokes a circle around the canvas, coloured by a Boolean flag and with a width read
 * from a state. As a layout callback it appends a ShowcaseItem for the given coordinates to a list
 * state, unless an item with equal coordinates is already there. Fields the chosen mode does not
 * use stay null, and invoke casts its argument and fields to what that mode needs.
 */
package aichat.bars

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.LayoutCoordinates
import app.icons.ThemeColors
import app.navigation.routes2.ActivityResolver
import app.navigation.routes2.RouteHolder
import com.veldelix.focs.feature_focs.domain.model.extra.ShowcaseItem

class ShowcaseLambda : (Any?) -> Unit {
    // 0 draws the ring on a canvas, 1 registers a showcase item for laid out coordinates
    private val mode: Int
    private val state: MutableState<*>
    private val themedColors: ThemeColors?
    private val fieldWidth: State<*>?
    private val navbarHeightDp: RouteHolder?
    private val context: Context?

    constructor(state: MutableState<Boolean>, fieldWidth: State<Float>, themeColors: ThemeColors) {
        mode = 0
        this.themedColors = themeColors
        this.state = state
        this.fieldWidth = fieldWidth
        this.navbarHeightDp = null
        this.context = null
    }

    constructor(state: MutableState<List<ShowcaseItem>>, navbarHeightDp: RouteHolder, context: Context) {
        mode = 1
        this.state = state
        this.navbarHeightDp = navbarHeightDp
        this.context = context
        this.themedColors = null
        this.fieldWidth = null
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(target: Any?) {
        when (mode) {
            0 -> {
                // These casts hold only for an instance built by the first constructor.
                val themedColors = themedColors as ThemeColors
                val fieldWidth = fieldWidth as State<*>
                val canvas = target as DrawScope
                // A false flag selects Color.Unspecified in place of the highlight colour.
                val newColor: Color = if (state.value as Boolean) themedColors.highlightColor else Color.Unspecified
                val newWidth = (fieldWidth.value as Number).toFloat()
                // The radius is half the shorter side, so the ring fits a non-square canvas, and
                // the stroke width is read from the state on each draw.
                canvas.drawCircle(
                    color = newColor,
                    radius = canvas.size.minDimension / 2,
                    style = Stroke(width = newWidth)
                )
            }
            else -> {
                val coords = target as LayoutCoordinates
                val currentList = state.value as Iterable<ShowcaseItem>
                // Repeated callbacks with equal coordinates return early instead of adding a
                // duplicate entry.
                val alreadyPresent = currentList.any { item -> item.coordinates == coords }
                if (alreadyPresent) return
                // The holder's current route, which may be null, resolves to a pair whose first
                // and second parts become the item's activity class and package name.
                val target = ActivityResolver.resolve(
                    context as Context, (navbarHeightDp as RouteHolder).currentRoute?.route
                )
                val activityClass = target.first
                val packageName = target.second
                (state as MutableState<List<ShowcaseItem>>).value = (state.value as Collection<ShowcaseItem>) +
                    ShowcaseItem(coords, activityClass, packageName, Arrangement.Bottom)
            }
        }
    }
}
