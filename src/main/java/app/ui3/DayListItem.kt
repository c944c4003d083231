/*
 * Defines two spacer rows as composable lambda values with a LazyItemScope receiver, so they can
 * be passed straight to item(content = ...); t_2 is only an alias of that type.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyItemScope as t_2
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.Spacer
import app.ui.modifier.scaledSize
import androidx.compose.ui.graphics.Color

/**
 * LazyListBuilder places this first in the list and DaySpacerItem last.
 */
val DayListItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.scaledSize(10))
}

/**
 * Larger spacer, scaledSize(50), filled with Color.Transparent as a square rectangle.
 */
val DaySpacerItem: @Composable t_2.() -> Unit = {
    Spacer(Modifier.scaledSize(50).background(Color.Transparent, RectangleShape))
}
