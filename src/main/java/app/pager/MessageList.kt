/*
 * Draws a vertically scrolling, padded column of chat message parts, one entry per Pair of text
 * and PartKind in list, by calling the Composer directly. invoke emits one layout node with a
 * column measure policy, then opens a group per part and picks a renderer. Code blocks go to
 * renderCodeBlock, ordinals 1 to 4 become enlarged styledText, 7 and 8 go to linkify, and the rest
 * become formatted styledText. Click handlers are cached in the composer's remembered slots, so
 * they survive recomposition. Every start call must stay paired with its end call in the order
 * written.
 */
package app.pager

import app.ai.chat.ExtraFunctionsAIChatKt
import alignment.Alignment
import android.content.Context
import ai.chat.actions.ChatMessageComposables
import chat.PartKind
import app.compose.ObjectDispatcher
import font.FontStyle
import font.FontWeight
import graphics.Shapes
import layout.Arrangements
import layout.ColumnLayout
import layout.IntrinsicSize
import modifiers.ScrollAnimationSpec
import app.navigation2.NavStateRestorer
import nodes.ComposeUpdater
import runtime.Composer
import runtime.IntState
import runtime.MutableState
import scroll.CursorUtil
import scroll.ScrollState
import app.countries.LinkTextKt
import app.icons.ThemeColors
import typography.TextUnits
import uinode.ComposeNode

/**
 * s drives the scroll, fontSize is the base size that headings add 1 to 4 to, and its supplies the
 * style for every text part. selectedIdx gives the weight only to link and plain parts, con is
 * handed to the click handlers, and position is only forwarded to renderCodeBlock.
 */
class MessageList(val s: ScrollState, val colors: ThemeColors, val list: ArrayList<Pair<String, PartKind>>, val position: Boolean, val fontSize: IntState, val its: MutableState<FontStyle>, val selectedIdx: MutableState<FontWeight>, val con: Context) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The body runs only when shouldExecute allows it, with the low bits of changed as input;
        // otherwise the else branch at the end skips this whole group and keeps the earlier
        // output.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val fullScreenModifier = CursorUtil.verticalScroll(
                androidx.compose.foundation.layout.f_2.c, s
            )
            val backgroundModifier = androidx.compose.foundation.a_2.b(
                fullScreenModifier,
                colors.backgroundColor(),
                Shapes.rectangle
            )
            // The same value goes in two argument slots, so both of those sides get 20 while the
            // 50f slot is set apart.
            val sidePadding = 20f
            val columnModifier = ScrollAnimationSpec.padding(
                backgroundModifier, 0f, 50f, sidePadding, sidePadding, 0f, 0f, composer, 49
            )
            val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignment.Companion.start, composer, 0)
            val keyHash = composer.currentKeyHash()
            val locals = composer.currentLocals()
            val materializedModifier = androidx.compose.ui.c_2.c(columnModifier, composer)
            val factory = ComposeNode.Companion.factory

            // Emit the layout node that holds the message parts
            if (composer.applier() == null) {
                // Emitting a node needs an applier, so a missing one is reported before any node
                // work starts.
                ComposeUpdater.invalidApplier()
            }
            // This opens the node that endNode closes after the loop; inserting creates a fresh
            // node, and recomposition reuses the existing one.
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeUpdater.set(ComposeNode.Companion.setMeasurePolicy, composer, measurePolicy)
            ComposeUpdater.set(ComposeNode.Companion.setLocals, composer, locals)
            val setKeyHash = ComposeNode.Companion.setKeyHash
            // The key hash is only written on first insert or when the remembered one differs,
            // which avoids a needless update on every pass.
            if (composer.inserting() || composer.rememberedValue() != keyHash) {
                ObjectDispatcher.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeUpdater.set(ComposeNode.Companion.setModifier, composer, materializedModifier)

            // One group wraps the whole loop, and each part opens and closes its own keyed group
            // inside it, so the slot layout stays stable as parts change.
            composer.startGroup(-91475703)
            list.forEach { part ->
                val t = part.first
                val ev = part.second
                val base = androidx.compose.ui.d_2.a_2.a
                val fm = androidx.compose.foundation.layout.f_2.s(base, null, 3)
                // Code blocks take the IntrinsicSize.Max modifier with their own padding and skip
                // the text-size settings used by every other kind.
                if (ev == PartKind.CODE_BLOCK) {
                    composer.startGroup(-240324065)
                    ChatMessageComposables.renderCodeBlock(
                        t,
                        ScrollAnimationSpec.padding(
                            androidx.compose.foundation.layout.c_2.a(base, IntrinsicSize.Max),
                            0f, 12f, 0f, 0f, 0f, 0f, composer, 61
                        ),
                        position,
                        composer,
                        0
                    )
                    composer.endGroup()
                } else {
                    composer.startGroup(-239222077)
                    when (ev.ordinal) {
                        // Headings scale with the base size: with fontSize 16, ordinal 1 is 20
                        // bold, 4 is 19 medium, 2 is 18 semibold and 3 is 17 semibold. The first
                        // argument to TextUnits.scaled is always 5 plus that size increase, giving
                        // 9, 8, 7 and 6.
                        1 -> {
                            composer.startGroup(-239609112)
                            val size = fontSize.intValue() + 4
                            val weight = FontWeight.bold
                            val style = its.value.value
                            val lineHeight = TextUnits.scaled(9, fontSize)
                            val color = colors.textColor()
                            LinkTextKt.styledText(
                                ScrollAnimationSpec.padding(fm, 5f, 10f, 0f, 0f, 0f, 0f, composer, 60),
                                t, null, size, weight, color, 5, style, null, 0, false, lineHeight, null,
                                composer, 24576, 0, 12036
                            )
                            composer.endGroup()
                        }

                        2 -> {
                            composer.startGroup(-236212411)
                            val size = fontSize.intValue() + 2
                            val weight = FontWeight.semiBold
                            val style = its.value.value
                            val lineHeight = TextUnits.scaled(7, fontSize)
                            val color = colors.textColor()
                            LinkTextKt.styledText(
                                ScrollAnimationSpec.padding(fm, 5f, 10f, 0f, 0f, 0f, 0f, composer, 60),
                                t, null, size, weight, color, 5, style, null, 0, false, lineHeight, null,
                                composer, 24576, 0, 12036
                            )
                            composer.endGroup()
                        }

                        3 -> {
                            composer.startGroup(-234507163)
                            val size = fontSize.intValue() + 1
                            val weight = FontWeight.semiBold
                            val style = its.value.value
                            val lineHeight = TextUnits.scaled(6, fontSize)
                            val color = colors.textColor()
                            LinkTextKt.styledText(
                                ScrollAnimationSpec.padding(fm, 5f, 10f, 0f, 0f, 0f, 0f, composer, 60),
                                t, null, size, weight, color, 5, style, null, 0, false, lineHeight, null,
                                composer, 24576, 0, 12036
                            )
                            composer.endGroup()
                        }

                        4 -> {
                            composer.startGroup(-237908824)
                            val size = fontSize.intValue() + 3
                            val weight = FontWeight.medium
                            val style = its.value.value
                            val lineHeight = TextUnits.scaled(8, fontSize)
                            val color = colors.textColor()
                            LinkTextKt.styledText(
                                ScrollAnimationSpec.padding(fm, 5f, 10f, 0f, 0f, 0f, 0f, composer, 60),
                                t, null, size, weight, color, 5, style, null, 0, false, lineHeight, null,
                                composer, 24576, 0, 12036
                            )
                            composer.endGroup()
                        }

                        // Plain links keep the base size and the selectedIdx weight, and pass null
                        // as the url. Their handler is NavStateRestorer(con, 1), rebuilt only when
                        // con changes or the slot is still empty.
                        7 -> {
                            composer.startGroup(-232707675)
                            val color = colors.textColor()
                            val size = fontSize.intValue()
                            val weight = selectedIdx.value
                            val style = its.value.value
                            val lineHeight = TextUnits.scaled(5, fontSize)
                            val linkColor = colors.linkColor()
                            val linkModifier = ScrollAnimationSpec.padding(fm, 5f, 10f, 0f, 0f, 0f, 0f, composer, 60)
                            // changedInstance compares by identity, so a new Context object, not
                            // an equal one, forces a new handler.
                            val contextChanged = composer.changedInstance(con)
                            var onClick = composer.rememberedValue()
                            if (contextChanged || onClick == Composer.Companion.empty) {
                                onClick = NavStateRestorer(con, 1)
                                composer.updateRememberedValue(onClick)
                            }
                            LinkTextKt.linkify(
                                linkModifier, t, size, weight, color, linkColor, 5, style, null, 0L, lineHeight,
                                null, onClick as (String) -> Unit, composer, 0, 0, 5888
                            )
                            composer.endGroup()
                        }

                        8 -> {
                            composer.startGroup(-227689426)
                            // Markdown link of the form [label](url)
                            val url = t.substringAfter("](").substringBefore(")")
                            val label = t.substringAfter("[").substringBefore("](")
                            val color = colors.textColor()
                            val size = fontSize.intValue()
                            val weight = selectedIdx.value
                            val style = its.value.value
                            val lineHeight = TextUnits.scaled(5, fontSize)
                            val linkColor = colors.linkColor()
                            val linkModifier = ScrollAnimationSpec.padding(fm, 5f, 10f, 0f, 0f, 0f, 0f, composer, 60)
                            // The handler is keyed on both url and con; a cached ClickAction is
                            // reused only while both stay the same, since it holds the url it will
                            // open.
                            val inputsChanged = composer.changed(url) or composer.changedInstance(con)
                            var onClick = composer.rememberedValue()
                            if (inputsChanged || onClick == Composer.Companion.empty) {
                                onClick = ClickAction(0, url, con)
                                composer.updateRememberedValue(onClick)
                            }
                            LinkTextKt.linkify(
                                linkModifier, label, size, weight, color, linkColor, 5, style, null, 0L, lineHeight,
                                url, onClick as (String) -> Unit, composer, 0, 0, 1792
                            )
                            composer.endGroup()
                        }

                        else -> {
                            composer.startGroup(-222466918)
                            // Empty text opens an empty group instead of drawing, so both paths
                            // open exactly one group for the two endGroup calls below.
                            if (t.isNotEmpty()) {
                                composer.startGroup(-222376708)
                                // The formatted value goes in the slot after the raw-text slot,
                                // which is left null, unlike the heading branches that pass t
                                // directly.
                                val formatted = ExtraFunctionsAIChatKt.formatText(t)
                                val size = fontSize.intValue()
                                val weight = selectedIdx.value
                                val style = its.value.value
                                val lineHeight = TextUnits.scaled(5, fontSize)
                                val color = colors.textColor()
                                LinkTextKt.styledText(
                                    ScrollAnimationSpec.padding(fm, 5f, 10f, 0f, 0f, 0f, 0f, composer, 60),
                                    null, formatted, size, weight, color, 5, style, null, 0, false, lineHeight, null,
                                    composer, 0, 0, 12034
                                )
                            } else {
                                composer.startGroup(-255649566)
                            }
                            // The first call closes the inner text or empty group, and the second
                            // closes the fallback group opened for this branch.
                            composer.endGroup()
                            composer.endGroup()
                        }
                    }
                    // This closes the non-code group opened before the when, whichever ordinal was
                    // taken.
                    composer.endGroup()
                }
            }
            composer.endGroup()
            // This closes the layout node begun by startReusableNode, after the group around the
            // loop has been closed.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
