/*
 * Defines two spacer rows, scaledSize(20) and scaledSize(30), as composable lambda values with a
 * LazyItemScope receiver; q_2 is only an alias of that type.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyItemScope as q_2
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.Spacer
import app.ui.modifier.scaledSize
import androidx.compose.ui.graphics.Color

/**
 * LazyListBuilder places this as the third row, between the coin count and the screen row.
 */
val TimeListItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.scaledSize(20))
}

/**
 * Larger spacer, scaledSize(30), filled with Color.Transparent as a square rectangle.
 */
val TimeListItem2: @Composable q_2.() -> Unit = {
    Spacer(Modifier.scaledSize(30).background(Color.Transparent, RectangleShape))
}
