/*
 * Composable lambda for an AnimatedVisibility block that shows FcoinBalance with the spent-coins
 * value from the plan state and the current color.
 */
package app.ui.misc

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.compose2.FcoinBalance
import app.plans.viewmodel.PlanState

class AnimatedVisibilityContent(
	private val uiState: State<PlanState>,
	private val colorState: MutableState<Color>,
	private val enabled: Boolean
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
	
	/**
	 * State values are read when invoked, so each run shows the latest balance and color; the
	 * incoming changed flags are not passed on.
	 */
	override operator fun invoke(
		animatedVisibilityScope: AnimatedVisibilityScope,
		composer: Composer,
		changed: Int
	) {
		(@Composable { FcoinBalance(uiState.value.fCoinSpentUI, colorState.value, enabled) } as (Composer, Int) -> Unit)(composer, 0)
	}
}
