/*
 * Lays out one page of a pager each time invoke is called with a pager scope, a page index, a
 * composer and a bit mask of changed arguments. Values kept between calls (a nullable bitmap
 * holder, a current-page flag, a double-tap handler and two effect objects) are read with
 * composer.y() and rebuilt only when they equal the empty marker or their keys report a change.
 * Inside one box, the bitmap is shown through an aspect-ratio modifier. Then, if uiState allows
 * it, the page text from contentState is laid out block by block or handed to
 * SelectablePdfTextContent. A shimmer follows while the bitmap holder is still null.
 */
package app.pager

import A.q0_2
import C.Y_2
import C.x0_2
import I.E_2
import N0.U_2
import O.O_2
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.layout.AdaptiveLayout
import app.loading.ShimmerLoading
import app.markdown.BlockRe
import app.markdown.MarkdownBlocks
import app.pdf.PDFViewModelRe
import app.pdf.PdfViewerStateRe
import app.resources.ResourceText
import app.richtext.RichText
import app.text.PdfTextViews
import app.icons.ThemeColors
import c0.M_2
import c0.i0_2
import c0.k0_2
import c0.k1_2
import c1.B_2
import c1.w_2
import kotlin.jvm.internal.H_2

/**
 * Content of a single page of the PDF pager: the zoomable page bitmap, the extracted
 * page text and a loading shimmer while the bitmap is not there yet.
 *
 * @property pagerState the pager state.
 * @property viewModel the PDFViewModelRe that loads the page bitmap and text.
 * @property loadState state handed to the page effects.
 * @property uiState the current viewer UI state.
 * @property themeColors the current theme colors.
 * @property contentState the extracted text of the page.
 * @property action the action the viewer was opened with.
 * @property selectable the selectable flag handed to code blocks and the selectable text content.
 * @property typography the base text size state.
 * @property fontWeightState state whose value is handed to the text blocks.
 * @property fontFamilyState state holding the font weight of plain text blocks.
 * @property context the current context.
 */
class PdfPagerContent(
    private val pagerState: O.b_2,
    private val viewModel: PDFViewModelRe,
    private val loadState: k0_2<Any?>,
    private val uiState: k1_2<PdfViewerStateRe>,
    private val themeColors: ThemeColors,
    private val contentState: k0_2<String?>,
    private val action: String,
    private val selectable: Boolean,
    private val typography: i0_2,
    private val fontWeightState: k0_2<w_2>,
    private val fontFamilyState: k0_2<B_2>,
    private val context: Context
) : Function4<O_2, Int, c0.i_2, Int, Unit> {
    /**
     * Every composer.M below is matched by a composer.F on each path, empty branches included.
     * Each composer.D is matched by a later composer.r, for the box, the text column and the block
     * column. Keep these pairs balanced and nested when adding or removing branches.
     */
    override fun invoke(pagerScope: O_2, page: Int, composer: c0.i_2, changed: Int) {
        // empty is the marker that each composer.y() result is compared against. Only a match, or
        // a changed key, leads to building a fresh value and passing it to composer.q.
        val empty = c0.i_2.a_2.a
        var rememberedBitmap = composer.y()
        if (rememberedBitmap == empty) {
            // The holder starts at null, so the shimmer branch at the end is taken until something
            // sets a bitmap.
            rememberedBitmap = F0.d_2.J(null)
            composer.q(rememberedBitmap)
        }
        @Suppress("UNCHECKED_CAST")
        val bitmapState = rememberedBitmap as k0_2<Bitmap?>
        val zoomState = H_2.d(composer)
        val insets = x0_2.v(composer)
        val pager = pagerState
        // isCurrentPage is keyed on pager.i() alone, and its value is pager.i() == page. For
        // example, while pager.i() returns 2, page 2 gets true and page 3 gets false.
        val pageChanged = composer.d(pager.i())
        var rememberedIsCurrent = composer.y()
        if (pageChanged || rememberedIsCurrent == empty) {
            rememberedIsCurrent = F0.d_2.J(pager.i() == page)
            composer.q(rememberedIsCurrent)
        }
        @Suppress("UNCHECKED_CAST")
        val isCurrentPage = rememberedIsCurrent as k0_2<Boolean>
        val model = viewModel
        val modelChanged = composer.A(model)
        // Decides whether PdfPageBitmapEffect is rebuilt by looking at bits 0x30 of changed for
        // page. With changed = 0x20, (0x20 and 0x30) == 32 is true without calling composer.d.
        // With 0x10 or 0x30, neither test holds. With 0 or 0x40, the xor gives 48 or 112, which is
        // above 32, so composer.d(page) decides. A model change reported by composer.A forces a
        // rebuild in any case.
        val loadKeysChanged =
            (((changed and 0x70) xor 0x30) > 32 && composer.d(page) || (changed and 0x30) == 32) or modelChanged
        var rememberedLoad = composer.y()
        if (loadKeysChanged || rememberedLoad == empty) {
            // The effect is built from page and model, which is why both take part in its keys. It
            // shares bitmapState with the image branch and the shimmer below.
            rememberedLoad = PdfPageBitmapEffect(loadState, bitmapState, model, page, null)
            composer.q(rememberedLoad)
        }
        // The bitmap effect goes to M_2.d with Unit as the third argument, while the text effect
        // below gets the isCurrent value.
        M_2.d(rememberedLoad as Function2<*, *, *>, composer, Unit)
        // The double-tap handler depends only on zoomState, so it is rebuilt only when composer.L
        // reports that object as changed.
        val zoomChanged = composer.L(zoomState)
        var rememberedTap = composer.y()
        if (zoomChanged || rememberedTap == empty) {
            rememberedTap = ZoomDoubleTapHandler(zoomState, null)
            composer.q(rememberedTap)
        }
        val zoomModifier = net.engawapg.lib.zoomable.a_2.a(zoomState, null, rememberedTap as Function2<*, *, *>, 222)
        val fill = androidx.compose.foundation.layout.f_2.c
        // The zoomable modifier, built from zoomState and the remembered tap handler, is cast to
        // U_2 so that m(fill) can be chained on it.
        val boxModifier = (zoomModifier as U_2).m(fill)
        val center = o0.c_2.a_2.e
        val boxPolicy = I.f_2.d(center, false)
        val boxHash = composer.H()
        val boxLocals = composer.n()
        val boxMaterialized = androidx.compose.ui.c_2.c(boxModifier, composer)
        val constructor = N0.g_2.a_2.b_4
        // If composer.l() gives null, Ae.e_2.x() is called and a NullPointerException ends the
        // method before any child is emitted. The same guard repeats before the text column and
        // the block column.
        if (composer.l() == null) {
            Ae.e_2.x()
            throw NullPointerException()
        }
        // composer.g() chooses between composer.j(constructor) and composer.o(). The same
        // constructor value is reused for both inner layouts.
        composer.D()
        if (composer.g()) {
            composer.j(constructor)
        } else {
            composer.o()
        }
        val setMeasurePolicy = N0.g_2.a_2.e
        Ae.e_2.J(setMeasurePolicy, composer, boxPolicy)
        val setLocals = N0.g_2.a_2.d_4
        Ae.e_2.J(setLocals, composer, boxLocals)
        val setHash = N0.g_2.a_2.f
        // The hash setter runs only when composer.g() is true or the value from composer.y()
        // differs from boxHash, so an unchanged hash skips q0_2.q.
        if (composer.g() || composer.y() != boxHash) {
            q0_2.q(boxHash, composer, boxHash, setHash)
        }
        val setModifier = N0.g_2.a_2.c_4
        Ae.e_2.J(setModifier, composer, boxMaterialized)
        // This read chooses the branch. The inner block reads bitmapState.value again and emits
        // only an empty group if that second read is null.
        val currentBitmap = bitmapState.value
        val rectangle = v0.M_2.a
        val colors = themeColors
        val companion = androidx.compose.ui.d_2.a_2.a
        if (currentBitmap != null) {
            composer.M(-1466036161)
            val bitmap = bitmapState.value
            if (bitmap == null) {
                composer.M(1797564464)
                composer.F()
            } else {
                composer.M(1797564465)
                // Both branches pass the same image and description. They differ only in the base
                // modifier (f_2.b with 1.0F versus fill) and in the boolean given to layout.a_2.a,
                // which is true in the full-width case.
                if (AdaptiveLayout.useFullWidth(composer)) {
                    composer.M(-660005563)
                    val image = v0.e_2(bitmap)
                    val description = ResourceText.string(2131887012, composer)
                    val widthModifier = androidx.compose.foundation.layout.f_2.b(companion, 1.0F)
                    // The ratio uses toFloat, so a 1240 by 1754 bitmap gives about 0.707 rather
                    // than the 0 that Int division would yield. The ratio modifier is then wrapped
                    // with colors.imageBackground() and rectangle.
                    Y_2.b(
                        image, description,
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.a_2.a(
                                bitmap.width.toFloat() / bitmap.height, widthModifier, true
                            ), colors.imageBackground(), rectangle
                        ), null, composer, 0, 248
                    )
                    composer.F()
                } else {
                    composer.M(-659090474)
                    // This is the same call as the full-width branch, apart from fill and false in
                    // the ratio modifier.
                    Y_2.b(
                        v0.e_2(bitmap), ResourceText.string(2131887012, composer),
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.a_2.a(
                                bitmap.width.toFloat() / bitmap.height, fill, false
                            ), colors.imageBackground(), rectangle
                        ), null, composer, 0, 248
                    )
                    composer.F()
                }
                composer.F()
            }
            composer.F()
        } else {
            composer.M(1786155845)
            composer.F()
        }
        // The flag is read here and passed as the third argument of M_2.d next to the text effect.
        val isCurrent = isCurrentPage.value
        // The infix or runs composer.L, composer.A and composer.L on every pass, instead of
        // stopping at the first true result as || would.
        val textKeysChanged = composer.L(isCurrentPage) or composer.A(model) or composer.L(pager)
        var rememberedText = composer.y()
        if (textKeysChanged || rememberedText == empty) {
            // The text effect gets the same loadState as the bitmap effect, plus contentState,
            // which the text column below reads.
            rememberedText = PdfPageTextEffect(isCurrentPage, loadState, contentState, model, pager, null)
            composer.q(rememberedText)
        }
        M_2.d(rememberedText as Function2<*, *, *>, composer, isCurrent)
        // When showText is false the whole text column is skipped, and only an empty group is
        // opened so that the M and F calls stay paired.
        if (uiState.value.showText) {
            composer.M(1801225875)
            val columnModifier = AdaptiveLayout.contentModifier(companion, 0.0F, 1000, composer, 13)
            val horizontal = o0.c_2.a_2.n
            val columnPolicy = I.n_2.a(I.b_2.e, horizontal, composer, 54)
            val columnHash = composer.H()
            val columnLocals = composer.n()
            val columnMaterialized = androidx.compose.ui.c_2.c(columnModifier, composer)
            if (composer.l() == null) {
                Ae.e_2.x()
                throw NullPointerException()
            }
            composer.D()
            if (composer.g()) {
                composer.j(constructor)
            } else {
                composer.o()
            }
            Ae.e_2.J(setMeasurePolicy, composer, columnPolicy)
            Ae.e_2.J(setLocals, composer, columnLocals)
            if (composer.g() || composer.y() != columnHash) {
                q0_2.q(columnHash, composer, columnHash, setHash)
            }
            Ae.e_2.J(setModifier, composer, columnMaterialized)
            val content = contentState.value
            // A null text opens only an empty group, so the column is still emitted but has no
            // children.
            if (content == null) {
                composer.M(-764138145)
                composer.F()
            } else {
                composer.M(-764138144)
                // Split the page text into (text, block type) pairs
                val parts = MarkdownBlocks.extractPdfTextsRe(content)
                // The block-by-block layout is used only when raw is false and the action is not
                // openPDF. With action openPDF the selectable branch runs whatever raw holds.
                val raw = uiState.value.raw
                if (!raw && action != "openPDF") {
                    composer.M(458447101)
                    val panelModifier = androidx.compose.foundation.a_2.b(
                        x0_2.A(fill, insets), colors.textBackground(), rectangle
                    )
                    // The same 20f is passed as two of the scaledPadding arguments, alongside 50f.
                    // It applies to a panel that is already padded by insets and given
                    // colors.textBackground().
                    val horizontalPadding = 20f
                    val paddedModifier = AdaptiveLayout.scaledPadding(
                        panelModifier, 0.0F, 50f, horizontalPadding, horizontalPadding, 0.0F, 0.0F, composer, 49
                    )
                    val blockPolicy = I.n_2.a(I.b_2.c, o0.c_2.a_2.m, composer, 0)
                    val blockHash = composer.H()
                    val blockLocals = composer.n()
                    val blockMaterialized = androidx.compose.ui.c_2.c(paddedModifier, composer)
                    if (composer.l() == null) {
                        Ae.e_2.x()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.g()) {
                        composer.j(constructor)
                    } else {
                        composer.o()
                    }
                    Ae.e_2.J(setMeasurePolicy, composer, blockPolicy)
                    Ae.e_2.J(setLocals, composer, blockLocals)
                    if (composer.g() || composer.y() != blockHash) {
                        q0_2.q(blockHash, composer, blockHash, setHash)
                    }
                    Ae.e_2.J(setModifier, composer, blockMaterialized)
                    composer.M(-1416963881)
                    // An index loop over parts. Every entry must be a Pair of a String and a
                    // BlockRe, or the casts below throw ClassCastException.
                    val size = parts.size
                    var index = 0
                    while (index < size) {
                        val entry = parts[index] as Pair<*, *>
                        index++
                        val text = entry.first as String
                        val block = entry.second as BlockRe
                        // CODE_BLOCK is matched by equality before the ordinal switch, so that
                        // constant never reaches the when. Code blocks get the selectable flag and
                        // a padding built on E_2.Max.
                        if (block == BlockRe.CODE_BLOCK) {
                            composer.M(-1933730735)
                            MarkdownBlocks.CodeBlockRe(
                                text,
                                AdaptiveLayout.scaledPadding(
                                    androidx.compose.foundation.layout.c_2.a(companion, E_2.Max),
                                    0.0F, 12f, 0.0F, 0.0F, 0.0F, 0.0F, composer, 61
                                ),
                                selectable, composer, 0
                            )
                            composer.F()
                        } else {
                            composer.M(-1932675371)
                            // The branches key on ordinal, so reordering or inserting BlockRe
                            // constants changes which styling a block gets. Ordinals that are not
                            // listed fall to else.
                            when (block.ordinal) {
                                1 -> {
                                    composer.M(-1933048890)
                                    // Ordinals 1 to 4 differ only in the size increment, the
                                    // weight and the first argument of C2.c_2.g. If typography.p()
                                    // gives 16, they pass 20, 18, 17 and 19, with weights B_2.p,
                                    // j, j and s, and with 9, 7, 6 and 8 for C2.c_2.g. All four
                                    // use fontWeightState.value.a and colors.textColor().
                                    val textSize = typography.p() + 4
                                    val weight = B_2.p
                                    val style = fontWeightState.value.a
                                    val lineHeight = C2.c_2.g(9, typography)
                                    val color = colors.textColor()
                                    PdfTextViews.PdfLabelTextRe(
                                        AdaptiveLayout.scaledPadding(
                                            androidx.compose.foundation.layout.f_2.s(companion, null, 3),
                                            5f, 10f, 0.0F, 0.0F, 0.0F, 0.0F, composer, 60
                                        ), text, null, textSize, weight, color, 5, style, null, 0, false,
                                        lineHeight, null, composer, 24576, 0, 12036
                                    )
                                    composer.F()
                                }

                                2 -> {
                                    composer.M(-1929795037)
                                    // Same call as the previous branch, with 2 added instead of 4
                                    // and with B_2.j.
                                    val textSize = 2 + typography.p()
                                    val weight = B_2.j
                                    val style = fontWeightState.value.a
                                    val lineHeight = C2.c_2.g(7, typography)
                                    val color = colors.textColor()
                                    PdfTextViews.PdfLabelTextRe(
                                        AdaptiveLayout.scaledPadding(
                                            androidx.compose.foundation.layout.f_2.s(companion, null, 3),
                                            5f, 10f, 0.0F, 0.0F, 0.0F, 0.0F, composer, 60
                                        ), text, null, textSize, weight, color, 5, style, null, 0, false,
                                        lineHeight, null, composer, 24576, 0, 12036
                                    )
                                    composer.F()
                                }

                                3 -> {
                                    composer.M(-1928161213)
                                    // Same call again, with 1 added and the C2.c_2.g argument
                                    // lowered to 6.
                                    val textSize = typography.p() + 1
                                    val weight = B_2.j
                                    val style = fontWeightState.value.a
                                    val lineHeight = C2.c_2.g(6, typography)
                                    val color = colors.textColor()
                                    PdfTextViews.PdfLabelTextRe(
                                        AdaptiveLayout.scaledPadding(
                                            androidx.compose.foundation.layout.f_2.s(companion, null, 3),
                                            5f, 10f, 0.0F, 0.0F, 0.0F, 0.0F, composer, 60
                                        ), text, null, textSize, weight, color, 5, style, null, 0, false,
                                        lineHeight, null, composer, 24576, 0, 12036
                                    )
                                    composer.F()
                                }

                                4 -> {
                                    composer.M(-1931420026)
                                    // Same call again, with 3 added and weight B_2.s.
                                    val textSize = typography.p() + 3
                                    val weight = B_2.s
                                    val style = fontWeightState.value.a
                                    val lineHeight = C2.c_2.g(8, typography)
                                    val color = colors.textColor()
                                    PdfTextViews.PdfLabelTextRe(
                                        AdaptiveLayout.scaledPadding(
                                            androidx.compose.foundation.layout.f_2.s(companion, null, 3),
                                            5f, 10f, 0.0F, 0.0F, 0.0F, 0.0F, composer, 60
                                        ), text, null, textSize, weight, color, 5, style, null, 0, false,
                                        lineHeight, null, composer, 24576, 0, 12036
                                    )
                                    composer.F()
                                }

                                7 -> {
                                    composer.M(-1926436621)
                                    // Unlike ordinals 1 to 4, the weight here comes from
                                    // fontFamilyState.value and the size is typography.p()
                                    // unchanged. colors.accentColor() is passed next to the text
                                    // color.
                                    val color = colors.textColor()
                                    val textSize = typography.p()
                                    val weight = fontFamilyState.value
                                    val style = fontWeightState.value.a
                                    val lineHeight = C2.c_2.g(5, typography)
                                    val linkColor = colors.accentColor()
                                    val linkModifier = AdaptiveLayout.scaledPadding(
                                        androidx.compose.foundation.layout.f_2.s(companion, null, 3),
                                        5f, 10f, 0.0F, 0.0F, 0.0F, 0.0F, composer, 60
                                    )
                                    // Keyed only on context, because the link arrives as the
                                    // lambda argument. Each click passes that link to
                                    // CustomActivityUtilsRe.launchCustomTab with a white toolbar
                                    // color.
                                    val clickChanged = composer.A(context)
                                    var rememberedClick = composer.y()
                                    if (clickChanged || rememberedClick == empty) {
                                        rememberedClick = { link: String ->
                                            CustomActivityUtilsRe.launchCustomTab(
                                                context = context,
                                                toolbarColor =
                                                Color.White.toArgb(),
                                                url = link
                                            )
                                        }
                                        composer.q(rememberedClick)
                                    }
                                    @Suppress("UNCHECKED_CAST")
                                    PdfTextViews.TextTextRe(
                                        linkModifier, text, textSize, weight, color, linkColor, 5, style, null, 0L,
                                        lineHeight, null, rememberedClick as (String) -> Unit, composer, 0, 0, 5888
                                    )
                                    composer.F()
                                }

                                8 -> {
                                    composer.M(-1921601272)
                                    // url and label are both derived from text with Oi.s_2.K0 and
                                    // then O0. url uses "](" and ")", label uses "[" and "](", and
                                    // each K0 call gets text itself as its third argument.
                                    val url = Oi.s_2.O0(Oi.s_2.K0(text, "](", text), ")")
                                    val label = Oi.s_2.O0(Oi.s_2.K0(text, "[", text), "](")
                                    val color = colors.textColor()
                                    val textSize = typography.p()
                                    val weight = fontFamilyState.value
                                    val style = fontWeightState.value.a
                                    val lineHeight = C2.c_2.g(5, typography)
                                    val linkColor = colors.accentColor()
                                    val linkModifier = AdaptiveLayout.scaledPadding(
                                        androidx.compose.foundation.layout.f_2.s(companion, null, 3),
                                        5f, 10f, 0.0F, 0.0F, 0.0F, 0.0F, composer, 60
                                    )
                                    // url is part of the key because the lambda ignores its
                                    // argument and captures url. Without it, a lambda built for an
                                    // earlier link block would keep opening that earlier url.
                                    val clickChanged = composer.L(url) or composer.A(context)
                                    var rememberedClick = composer.y()
                                    if (clickChanged || rememberedClick == empty) {
                                        rememberedClick = { _: String ->
                                            CustomActivityUtilsRe.launchCustomTab(
                                                context = context,
                                                toolbarColor =
                                                Color.White.toArgb(),
                                                url = url
                                            )
                                        }
                                        composer.q(rememberedClick)
                                    }
                                    // label is shown as the text and url is passed separately,
                                    // whereas ordinal 7 passes the whole text and null.
                                    @Suppress("UNCHECKED_CAST")
                                    PdfTextViews.TextTextRe(
                                        linkModifier, label, textSize, weight, color, linkColor, 5, style, null, 0L,
                                        lineHeight, url, rememberedClick as (String) -> Unit, composer, 0, 0, 1792
                                    )
                                    composer.F()
                                }

                                else -> {
                                    composer.M(-1916569600)
                                    // An empty string emits no text view, but a group is opened
                                    // either way. The two composer.F calls after it close that
                                    // group and the one opened for else.
                                    if (text.length > 0) {
                                        composer.M(-1916483110)
                                        // Only this branch runs the text through RichText.parse.
                                        // It passes the result in the third argument slot with
                                        // null as the plain text, where ordinals 1 to 4 pass text
                                        // and null.
                                        val annotated = RichText.parse(text)
                                        val textSize = typography.p()
                                        val weight = fontFamilyState.value
                                        val style = fontWeightState.value.a
                                        val lineHeight = C2.c_2.g(5, typography)
                                        val color = colors.textColor()
                                        PdfTextViews.PdfLabelTextRe(
                                            AdaptiveLayout.scaledPadding(
                                                androidx.compose.foundation.layout.f_2.s(companion, null, 3),
                                                5f, 10f, 0.0F, 0.0F, 0.0F, 0.0F, composer, 60
                                            ), null, annotated, textSize, weight, color, 5, style, null, 0, false,
                                            lineHeight, null, composer, 0, 0, 12034
                                        )
                                    } else {
                                        composer.M(-1969843844)
                                    }
                                    composer.F()
                                    composer.F()
                                }
                            }
                            composer.F()
                        }
                    }
                    // The first composer.F closes the loop group, composer.r ends the block column
                    // started with composer.D, and the last composer.F closes the branch.
                    composer.F()
                    composer.r()
                    composer.F()
                } else {
                    composer.M(437576134)
                    // Every part, whatever its block type, goes to SelectablePdfTextContent
                    // together with insets, colors, the selectable flag, typography and both font
                    // states, wrapped by k0.c_2.b and W.O_2.b.
                    W.O_2.b(
                        null,
                        k0.c_2.b(
                            -2124499983,
                            SelectablePdfTextContent(
                                insets, colors, parts, selectable, typography, fontWeightState, fontFamilyState, context
                            ),
                            composer
                        ),
                        composer, 48, 1
                    )
                    composer.F()
                }
                composer.F()
            }
            composer.r()
            composer.F()
        } else {
            composer.M(1786155845)
            composer.F()
        }
        // The shimmer is emitted last in the box, after the text, whenever the bitmap holder is
        // still null. With a non-null bitmap, only an empty group is opened.
        if (bitmapState.value == null) {
            composer.M(1841535299)
            val shimmerColor = colors.accentColor()
            val shimmerModifier = androidx.compose.foundation.layout.f_2.r(companion, null, 3)
            ShimmerLoading.shimmerLoadingAnimation(
                androidx.compose.foundation.layout.b_2.a.a(shimmerModifier, center),
                shimmerColor, 20, 3, 0.0F, 0.0F, composer, 3456, 48
            )
        } else {
            composer.M(1786155845)
        }
        composer.F()
        // composer.r ends the box started with composer.D near the top.
        composer.r()
    }
}
