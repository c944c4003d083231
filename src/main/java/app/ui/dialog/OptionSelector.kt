package app.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor

/**
 * The insert-project form's colour row: the swatches of [InsertProjectColorPicker], which set
 * [colorState] to the chosen colour and [actionColor] to its shade.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun OptionSelector(actionColor: MutableState<Color>, colorState: MutableState<RandomColor?>, modifier: Modifier) =
    InsertProjectColorPicker(actionColor, colorState as MutableState<RandomColor>, modifier)
