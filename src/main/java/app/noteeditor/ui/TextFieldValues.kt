package app.noteeditor.ui

import androidx.compose.ui.text.input.TextFieldValue

/** TextFieldValue has no constructor that Java can call: the Java effects of the editor build it here. */
fun textFieldValueOf(text: String): TextFieldValue = TextFieldValue(text)
