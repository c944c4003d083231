package app.ui.content

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.ClipModifierHelper
import app.forms.ProjectTagSection

class ToggleContent(
    private val first: ArrayList<Any?>,
    private val second: MutableState<Boolean>,
    private val third: MutableState<Boolean>
) : (Any?, Any?, Any?) -> Any {
    /**
     * The call arguments are ignored, and the result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        Box(
            modifier = ClipModifierHelper.height(
                Modifier,
                40.dp,
            ),
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = false,
        ) {
            // Only the enabled flag is read as a snapshot. selectedTags receives the state itself,
            // so the section can change the selection.
            ProjectTagSection(
                tags = first,
                selectedTags = second,
                isEnabled = third.value,
                updateTheme = "start"
            )
        }
        return Unit
    }
}
