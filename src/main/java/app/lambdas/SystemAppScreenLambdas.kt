package app.lambdas

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/** Writes each edit of the search field into its state. */
internal class QueryChangeLambda(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val searchText: MutableState<TextFieldValue>,
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        searchText.value = value
    }
}

/** The value of an emptied text field, for the Java handlers that clear one. */
object TextFieldValues {
    @JvmStatic
    fun empty(): TextFieldValue = TextFieldValue("")
}
