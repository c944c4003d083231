@file:JvmName("TextFieldValues")

package app.insertplan

import androidx.compose.ui.text.input.TextFieldValue

/** An empty field value, cursor at 0, for the Java callers (TextFieldValue's constructors take inline TextRange values javac can't pass). */
fun emptyTextFieldValue(): TextFieldValue = TextFieldValue("")
