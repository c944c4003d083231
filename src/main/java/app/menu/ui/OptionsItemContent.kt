package app.menu.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.options.DismissHost

/** One row of the project options as OptionsRowLambda lays them out in a row: the option at index in the colour of holder. */
class OptionsItemContent(private val items: List<Any?>, private val holder: MutableState<Any?>) : @Composable (LazyItemScope, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        ProjectOptionsList(items as List<DismissHost>, holder as MutableState<Color>)(scope, index)
    }
}
