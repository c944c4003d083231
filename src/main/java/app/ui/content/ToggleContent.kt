/*
 * Shows the project tag section with the given tags, the writable selected-tag state and the
 * current disabled flag, inside a box whose height is set to 40.dp and whose content sits at the
 * top start.
 */
package app.ui.content

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.ClipModifierHelper
import app.forms.ProjectTagSection

class ToggleContent(
    private val first: ArrayList<Any?>,
    private val second: MutableState<String>,
    private val third: MutableState<Boolean>
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = (@Composable {
        // propagateMinConstraints = false lets the tag section measure below the box's minimum
        // size instead of being stretched to it.
        Box(
            modifier = ClipModifierHelper.height(
                Modifier,
                40.dp,
            ),
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = false,
        ) {
            ProjectTagSection(
                tagList = first as List<String>,
                selectTag = second,
                isDisabled = third.value,
                tagValue = "start"
            )
        }
        Unit
    } as (Composer, Int) -> Unit)(p2 as Composer, 0)
}
