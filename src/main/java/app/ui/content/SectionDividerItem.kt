/*
 * Emits a spacer inside a lazy list item when the watched list is filled or empty, depending on
 * index. Its transparent background draws nothing, so it only reserves space.
 */
package app.ui.content

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.ui.modifier.scaledPadding
import androidx.compose.foundation.layout.Spacer as DividerComposable

class SectionDividerItem(
    val index: Int,
    val listState: MutableState<out List<*>>
) {
    // Index 0 shows the divider for a filled list, the other index for an empty one
    @Composable
    operator fun invoke(
        itemScope: Any
    ) {
        when (index) {
            0 -> {if (listState.value.isNotEmpty()) {DividerComposable(
                Modifier
                    .scaledPadding(10)
                    .fillMaxWidth()
                    .background(Color.Transparent, RectangleShape)
            )
            }
            }
          else -> {if (listState.value.isEmpty()){
              // Only this branch casts itemScope, so callers that select it must pass a
              // LazyItemScope, which supplies fillParentMaxWidth. Index 0 accepts any scope.
              DividerComposable(with(itemScope as LazyItemScope) {
                  Modifier
                      .scaledPadding(10)
                      .fillMaxWidth()
                      .background(Color.Transparent, RectangleShape)
                      .fillParentMaxWidth()
              }
              )
          }
          }
        }
    }
}
