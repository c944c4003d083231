/*
 * Draws the small step at a given index as a lazy list item, wrapping it in a padded, top-start
 * aligned Box and passing it to the imported step renderer.
 */
package app.insertplan

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan
import app.ui.modifier.scaledPadding
import itemscope.applyDefaults
import app.plans.viewmodel.PlansViewModel
import stepitem.StepSmallItem

@Composable
fun LazyItemScope.StepSmallItem(
  items: List<StepSmallPlan>,
  insets: MutableState<TextFieldValue>,
  viewModel: PlansViewModel,
  index: Int
) {

  val stepSmall = items[index]
  Box(
    modifier = applyDefaults(
      Modifier.scaledPadding(end = 10.dp, bottom = 10.dp)
    ),
    contentAlignment = Alignment.TopStart
  ) {
    // Resolves to the imported stepitem.StepSmallItem, not this extension, because these three
    // arguments match its parameters.
    StepSmallItem(
      stepSmall,
      insets,
      viewModel
    )
  }
}
