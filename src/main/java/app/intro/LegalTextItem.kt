/*
 * Draws the agreement row of the intro list: a spacer, then a row with a checkbox and a text whose
 * two embedded link labels are underlined and clickable. The checkbox handler, TermsCheckAction,
 * works on the agreement and highlight states. The text's tap handler, LegalLinkHandler, opens the
 * page that matches the annotation on the tapped link. Both handlers sit in composer slots and are
 * rebuilt only when what they depend on changes.
 */
package app.intro

import app.terms.TermsCheckAction
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import app.components.ProjectCheckbox
import app.countries.composeWith
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.layout.wrapContentHeight
import app.ui.modifier.ModifierFactory as ScaledModifiers
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.unit.dp
import app.icons.ThemeColors

/**
 * handler holds the agreed flag, selectionRange the highlight flag and rangeEnd the theme colors,
 * and both states must hold a Boolean.
 */
class LegalTextItem(
    val backgroundColor: Context,
    val handler: MutableState<*>,
    val selectionRange: MutableState<*>,
    val rangeEnd: ThemeColors
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = p3 as Int
        // (changed and 0x11) equals 16 only when bit 16 is set and bit 1 is clear, and that is the
        // case where the composer may skip.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val value = 20f
            val modifier = Modifier
            // The row sits below a 20-unit scaled spacer.
            composeWith(composer) { Spacer(ScaledModifiers.scaledHeight(modifier, value, composer)) }
            val item = ScaledModifiers.scaledPadding(
                Modifier.fillMaxWidth(), 0.0f, 0.0f, value, value, 0.0f, 0.0f, composer, 51
            ).wrapContentHeight()
            val animAlpha = Arrangement.Center
            // Row holding the agreement checkbox and the linked legal text.
            composeWith(composer) { Row(item, animAlpha, Alignment.CenterVertically) {
            val agreedState = handler
            // The checkbox shows the agreed flag as its checked value.
            val circleShadowSize = agreedState.value as Boolean
            val highlightState = selectionRange
            val highlighted = highlightState.value as Boolean
            // The checkbox colors follow the highlight flag, not the agreed flag: checked() while
            // highlighted, unchecked() otherwise.
            val filteredItems = if (highlighted) rangeEnd.checked() else rangeEnd.unchecked()
            val boxSize = 24f
            val stableIdUsed = rangeEnd.accent()
            val context = backgroundColor
            val contextChanged = composer.changedInstance(context)
            var onCheckedChange = composer.rememberedValue()
            val empty = Composer.Empty
            // Only the context is compared, so the captured state objects are taken to stay the
            // same across recompositions.
            if (contextChanged || onCheckedChange === empty) {
                onCheckedChange = TermsCheckAction(agreedState as MutableState<Boolean>, highlightState as MutableState<Boolean>, context)
                composer.updateRememberedValue(onCheckedChange)
            }
            // The checkbox gets an empty label, and its size is 24 dp.
            ProjectCheckbox(
                circleShadowSize, "", onCheckedChange as () -> Unit, filteredItems, stableIdUsed, 18,
                boxSize.dp, animAlpha
            )
            val terms = stringResource(2131887294)
            val privacyPolicy = stringResource(2131887067)
            // Both link labels are inserted into the formatted sentence, so each must appear in
            // fullText for the ranges below to be valid.
            val fullText = stringResource(2131886109, terms, privacyPolicy)
            val item2 = AnnotatedString.Builder()
            val termsStartIndex = fullText.indexOf(terms)
            val termsEndIndex = terms.length + termsStartIndex
            val privacyPolicyStartIndex = fullText.indexOf(privacyPolicy)
            val privacyPolicyEndIndex = privacyPolicy.length + privacyPolicyStartIndex
            // The whole sentence is appended once, and the styles and annotations are then laid
            // over index ranges of it.
            item2.append(fullText)
            val decoration = TextDecoration.Underline
            item2.addStyle(
                SpanStyle(color = rangeEnd.accent(), textDecoration = decoration),
                termsStartIndex,
                termsEndIndex
            )
            // The tag is "URL", and its item string is what LegalLinkHandler compares to choose
            // the page.
            item2.addStringAnnotation("URL", "terms_of_use", termsStartIndex, termsEndIndex)
            item2.addStyle(
                SpanStyle(color = rangeEnd.accent(), textDecoration = decoration),
                privacyPolicyStartIndex,
                privacyPolicyEndIndex
            )
            item2.addStringAnnotation("URL", "privacy_policy", privacyPolicyStartIndex, privacyPolicyEndIndex)
            val text = item2.toAnnotatedString()
            val textModifier = modifier.wrapContentWidth()
            val fontSize = 18.sp
            val textColor = rangeEnd.text()
            val style = TextStyle(color = textColor, fontSize = fontSize)
            // The AnnotatedString is rebuilt on every composition but compared by equality, so an
            // unchanged text keeps the existing handler.
            val textChanged = composer.changed(text) or composer.changedInstance(context) or
                composer.changed(terms) or composer.changed(privacyPolicy)
            var onClick = composer.rememberedValue()
            if (textChanged || onClick === empty) {
                onClick = LegalLinkHandler(text, context, terms, privacyPolicy)
                composer.updateRememberedValue(onClick)
            }
            // ClickableText passes the character offset of a tap to the handler.
            ClickableText(
                text, textModifier, style, onClick = onClick as (Int) -> Unit
            )
            } }
        } else {
            // This branch reuses the previous output when nothing changed.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
