package app.intro

import agreement.AgreementLambda
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import checkbox.Checkboxes
import common.ComposeCalls
import links.ClickableTexts
import nodes.NodeUpdates
import sizing.ScaledModifiers
import app.icons.ThemeColors

/**
 * Lazy-list item: a spacer, then a row with the agreement checkbox and a text whose two annotated
 * ranges open the legal pages.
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
        // When the changed bits masked with 0x11 equal 16, the whole item is skipped and its
        // previous output kept.
        if (composer.p(changed and 1, (changed and 0x11) != 16)) {
            val value = 20f
            val modifier = Modifier
            // A 20-unit spacer separates this item from the rows above; the same value pads the
            // row.
            Spacer(ScaledModifiers.scaledHeight(modifier, value, composer), composer)
            val item = androidx.compose.foundation.layout.f_2.q(
                ScaledModifiers.scaledPadding(
                    androidx.compose.foundation.layout.f_2.a, 0.0f, 0.0f, value, value, 0.0f, 0.0f, composer, 51
                ),
                null, 3
            )
            val animAlpha = Arrangement.e
            val measurePolicy = rowMeasurePolicy(animAlpha, Alignment.k, composer, 54)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.c_2.c(item, composer)
            val constructor = ComposeUiNode.Constructor
            // Row holding the agreement checkbox and the linked legal text.
            if (composer.applier == null) {
                NodeUpdates.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
            NodeUpdates.set(ComposeUiNode.SetResolvedCompositionLocals, composer, locals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeCalls.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdates.set(ComposeUiNode.SetModifier, composer, materialized)
            val agreedState = handler
            val circleShadowSize = agreedState.value as Boolean
            val highlightState = selectionRange
            val highlighted = highlightState.value as Boolean
            // Checkbox colors follow highlightState, while its checked value comes from
            // agreedState.
            val filteredItems = if (highlighted) rangeEnd.checked() else rangeEnd.unchecked()
            val boxSize = 24f
            val stableIdUsed = rangeEnd.accent()
            val context = backgroundColor
            val contextChanged = composer.changedInstance(context)
            var onCheckedChange = composer.rememberedValue()
            val empty = Composer.Empty
            // The checkbox callback is rebuilt only when the context instance changes or nothing
            // is remembered yet.
            if (contextChanged || onCheckedChange === empty) {
                onCheckedChange = AgreementLambda(agreedState, 3, highlightState, context)
                composer.updateRememberedValue(onCheckedChange)
            }
            Checkboxes.checkbox(
                circleShadowSize, "", null, onCheckedChange as Function0<*>, filteredItems, stableIdUsed, 18,
                false, null, boxSize, 0L, animAlpha, composer, 806879280, 48, 1412
            )
            val terms = stringResource(2131887294, composer)
            val privacyPolicy = stringResource(2131887067, composer)
            // Both titles are formatted into fullText, so each can be located in it below.
            val fullText = stringResource(2131886109, arrayOf<Any>(terms, privacyPolicy), composer)
            val item2 = AnnotatedString.Builder()
            // Ranges come from searching fullText for each title. If terms starts at 10 and is 5
            // characters long, its range is 10 until 15.
            val termsStartIndex = Oi.s_2.s0(fullText, terms, 0, false, 6)
            val termsEndIndex = terms.length + termsStartIndex
            val privacyPolicyStartIndex = Oi.s_2.s0(fullText, privacyPolicy, 0, false, 6)
            val privacyPolicyEndIndex = privacyPolicy.length + privacyPolicyStartIndex
            item2.append(fullText)
            val decoration = TextDecoration.c
            item2.addStyle(
                SpanStyle(color = rangeEnd.accent(), textDecoration = decoration),
                termsStartIndex,
                termsEndIndex
            )
            // These tag strings must stay identical to the ones LegalLinkHandler compares; a
            // mismatch makes the link do nothing.
            item2.a(termsStartIndex, termsEndIndex, "terms_of_use")
            item2.addStyle(
                SpanStyle(color = rangeEnd.accent(), textDecoration = decoration),
                privacyPolicyStartIndex,
                privacyPolicyEndIndex
            )
            item2.a(privacyPolicyStartIndex, privacyPolicyEndIndex, "privacy_policy")
            val text = item2.toAnnotatedString()
            val textModifier = androidx.compose.foundation.layout.f_2.s(modifier, null, 3)
            val fontSize = 18.sp
            val textColor = rangeEnd.text()
            val style = TextStyle(color = textColor, fontSize = fontSize)
            // A new LegalLinkHandler is made when the text, the context or either title changes,
            // so the handler always holds the titles shown.
            val textChanged = composer.changed(text) or composer.changedInstance(context) or
                composer.changed(terms) or composer.changed(privacyPolicy)
            var onClick = composer.rememberedValue()
            if (textChanged || onClick === empty) {
                onClick = LegalLinkHandler(text, context, terms, privacyPolicy)
                composer.updateRememberedValue(onClick)
            }
            ClickableTexts.clickableText(
                text, textModifier, style, false, 0, 0, null, onClick as Function1<*, *>, composer, 48
            )
            // Ends the row; the checkbox and the text are its children.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
