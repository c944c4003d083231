package app.intro

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Layout of the intro's header block: the gap left under its divider. */
data class IntroState(val padding: Dp = 0.dp)
