package app.menu.ui

import androidx.compose.runtime.Composable
import app.icons.IconResource

/** One entry of an options sheet as a value: its label, its icon and what a click on it does. */
class OptionItem(val label: String, val icon: IconResource, val onClick: () -> Unit)

/** One row of an options sheet, drawn as the OptionItem card. */
@Composable
fun OptionItemRow(text: String, onClick: () -> Unit, icon: IconResource) = OptionItem(text, onClick, icon.resId)
