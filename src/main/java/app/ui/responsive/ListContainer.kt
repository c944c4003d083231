package app.ui.responsive

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.modifier.adaptivePadding
import app.ui.modifier.isLargeScreen

/** A list's frame: on a large screen the list keeps 50 dp off each side, as the to-do list does. */
@Composable
fun Modifier.listContainer(): Modifier = adaptivePadding(
    start = if (isLargeScreen()) 50.dp else 0.dp,
    end = if (isLargeScreen()) 50.dp else 0.dp
)
