package app.screen

import androidx.compose.ui.Modifier
import app.common.ScreenModifiers

/** The screens' common outer modifier (see [ScreenModifiers.withScreenDefaults]). */
fun Modifier.withScreenDefaults(): Modifier = ScreenModifiers.withScreenDefaults(this)
