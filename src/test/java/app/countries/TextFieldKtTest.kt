package app.countries

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillTree
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app's text fields offer themselves to autofill: while they are typed in, the tree holds one node a field, and a fill reaches its field. */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class TextFieldKtTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun typingKeepsOneAutofillNodeAFieldAndAFillReachesTheField() {
        lateinit var tree: AutofillTree
        val email = mutableStateOf(TextFieldValue(""))
        val amount = mutableStateOf(TextFieldValue(""))
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            tree = LocalAutofillTree.current
            decoratedTextField(email.value, { email.value = it }, Modifier, textColor = Color.Black, maxLines = 1,
                fontWeight = FontWeight.Normal, hintFontWeight = FontWeight.Normal, hint = "E-mail", hintColor = Color.Gray,
                isHighlighted = false, autofillTypes = listOf(AutofillType.EmailAddress))
            plainTextField(amount.value, { amount.value = it }, Modifier, useSizeModifier = false, sizeModifier = Modifier,
                textColor = Color.Black, fontSize = 16, maxLines = 1, fontWeight = FontWeight.Normal,
                hintFontWeight = FontWeight.Normal, hint = "Amount", hintColor = Color.Gray, hintFontSize = 14,
                horizontalPadding = 14f, endPadding = 0f, bottomPadding = 10f, isHighlighted = false)
        }
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("ada")
        fields[0].performTextInput("@example.org")
        fields[1].performTextInput("25")
        compose.waitForIdle()
        assertEquals(2, tree.children.size)

        val emailNode = tree.children.values.single { AutofillType.EmailAddress in it.autofillTypes }
        compose.runOnUiThread { tree.performAutofill(emailNode.id, "ines@example.com") }
        compose.waitForIdle()
        assertEquals("ines@example.com", email.value.text)
    }
}
