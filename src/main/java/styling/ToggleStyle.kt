package styling

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import app.icons.LocalIsDarkTheme

/** The flat look of the app's controls: the dark theme, where a shadow under a thumb would not show. */
@Composable
fun isFlatStyle(): Boolean = LocalIsDarkTheme.current

/** A round control's small drop shadow, such as a toggle's thumb. */
fun Modifier.elevated(): Modifier = shadow(2.dp, CircleShape)
