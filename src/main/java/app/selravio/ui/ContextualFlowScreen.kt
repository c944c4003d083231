package app.selravio.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import app.selravio.components.InfoText
import app.selravio.flow.ContextualFlow

/** Shows the latest text of the flow, empty until the first one comes. */
fun ContextualFlowScreen(flow: ContextualFlow, composer: Composer, changed: Int) {
    @Suppress("UNCHECKED_CAST")
    (@Composable { val text = flow.collectAsState(""); InfoText(text.value, androidx.compose.runtime.currentComposer, 0) } as (Composer, Int) -> Unit)(composer, 0)
}
