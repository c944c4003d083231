@file:JvmName("ChipKt")
package app.buttons

import A.q0_2
import kotlin.jvm.functions.Function0 as a_2
import androidx.compose.foundation.layout.RowKt as Q_2
import androidx.compose.foundation.layout.RowMeasurePolicy as T_2
import androidx.compose.ui.draw.ClipKt as K_2
import androidx.compose.material3.RippleKt as o1_2
import androidx.compose.foundation.IndicationNodeFactory as p1_2
import androidx.compose.ui.Modifier as d_2
import c0.D0_2
import androidx.compose.runtime.Composer as i_2
import androidx.compose.runtime.PersistentCompositionLocalMap as w0_2
import androidx.compose.ui.text.font.FontWeight as B_2
import loaders.Loaders
import modifiers.Modifiers
import kotlin.Unit as F_2
import texts.Texts
import app.icons.ThemeColors as AppColors
import app.icons.ThemeLocals
import androidx.compose.ui.graphics.RectangleShapeKt as M_2
import androidx.compose.ui.graphics.Brush as n_2
import androidx.compose.ui.graphics.Color as s_2

fun chip(
    modifier: d_2,
    text: String,
    containerColor: Long,
    enabled: Boolean,
    contentColor: Long,
    border: n_2?,
    borderWidth: Int,
    textStyle: B_2?,
    horizontalPadding: Float,
    verticalPadding: Float,
    startSpacing: Float,
    endSpacing: Float,
    iconSpacing: Float,
    selected: Boolean,
    loading: Boolean,
    size: Int,
    cornerRadius: Float,
    disabledColor: Long,
    elevation: Float,
    onClick: a_2<F_2>,
    composer: i_2,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    var enabled = enabled
    var contentColor = contentColor
    var border = border
    var textStyle = textStyle
    var horizontalPadding = horizontalPadding
    var verticalPadding = verticalPadding
    var startSpacing = startSpacing
    var endSpacing = endSpacing
    var iconSpacing = iconSpacing
    var selected = selected
    var loading = loading
    var size = size
    var cornerRadius = cornerRadius
    var disabledColor = disabledColor
    var elevation = elevation

    val restartComposer = composer.i(2053802541)

    // Change flags of the first ten parameters
    var dirty = if ((changed and 6) == 0) {
        (if (restartComposer.L(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.L(text)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.e(containerColor)) 256 else 128)
    }
    val enabledDefault = defaults and 8
    // A set bit in defaults means the caller omitted the parameter. It is marked 0b11 (here 0xc00)
    // so its value is never compared.
    if (enabledDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (restartComposer.a(enabled)) 2048 else 1024)
    }
    val contentColorDefault = defaults and 0x10
    if (contentColorDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (restartComposer.e(contentColor)) 16384 else 8192)
    }
    val borderDefault = defaults and 0x20
    if (borderDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (restartComposer.L(border)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (restartComposer.d(borderWidth)) 1048576 else 524288)
    }
    val textStyleDefault = defaults and 0x80
    var disabledColorFlag = 4194304
    if (textStyleDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (restartComposer.L(textStyle)) 8388608 else 4194304)
    }
    val horizontalPaddingDefault = defaults and 0x100
    if (horizontalPaddingDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (restartComposer.c(horizontalPadding)) 67108864 else 33554432)
    }
    val verticalPaddingDefault = defaults and 0x200
    if (verticalPaddingDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (restartComposer.c(verticalPadding)) 536870912 else 268435456)
    }

    // Change flags of the remaining parameters
    val startSpacingDefault = defaults and 0x400
    var dirty1 = if (startSpacingDefault != 0) {
        changed1 or 6
    } else if ((changed1 and 6) == 0) {
        changed1 or (if (restartComposer.c(startSpacing)) 4 else 2)
    } else {
        changed1
    }
    val endSpacingDefault = defaults and 0x800
    if (endSpacingDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (restartComposer.c(endSpacing)) 32 else 16)
    }
    val iconSpacingDefault = defaults and 0x1000
    if (iconSpacingDefault != 0) {
        dirty1 = dirty1 or 0x180
    } else if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (restartComposer.c(iconSpacing)) 256 else 128)
    }
    val selectedDefault = defaults and 0x2000
    dirty1 = (if (selectedDefault != 0) {
        dirty1 or 0xc00
    } else {
        dirty1 or (if (restartComposer.a(selected)) 2048 else 1024)
    }) or 0x196000
    // Unless disabledColor is defaulted and has changed, it keeps the "unchanged" value 4194304 in
    // bits 22-24. A changed value gives 8388608.
    if ((defaults and 0x20000) == 0 && restartComposer.e(disabledColor)) {
        disabledColorFlag = 8388608
    }
    dirty1 = dirty1 or disabledColorFlag
    val elevationDefault = defaults and 0x40000
    if (elevationDefault != 0) {
        dirty1 = dirty1 or 0x6000000
    } else if ((changed1 and 0x6000000) == 0) {
        dirty1 = dirty1 or (if (restartComposer.c(elevation)) 67108864 else 33554432)
    }
    if ((changed1 and 0x30000000) == 0) {
        dirty1 = dirty1 or (if (restartComposer.A(onClick)) 536870912 else 268435456)
    }

    // The body is skipped only when bit 0 of dirty is clear and every parameter's low state bit
    // (mask 0x12492493) is set, meaning it was reported unchanged. Any parameter reported as
    // changed re-runs it.
    if (restartComposer.p(
            dirty and 1,
            (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378
        )
    ) {
        restartComposer.s0()
        var flags: Int
        if ((changed and 1) != 0 && !restartComposer.b0()) {
            restartComposer.E()
            flags = if ((defaults and 0x20000) != 0) {
                // Mask 0xfe38ffff clears size's state bits (16-18) and disabledColor's (22-24),
                // because disabledColor's default is read from the theme. The other branch clears
                // only size's bits.
                dirty1 and 0xfe38ffff.toInt()
            } else {
                dirty1 and 0x70000.inv()
            }
        } else {
            // Apply default values
            enabled = if (enabledDefault != 0) false else enabled
            if (contentColorDefault != 0) {
                contentColor = s_2.h
            }
            if (borderDefault != 0) {
                border = null
            }
            textStyle = if (textStyleDefault != 0) B_2.Medium else textStyle
            horizontalPadding = if (horizontalPaddingDefault != 0) 5f else horizontalPadding
            startSpacing = if (startSpacingDefault != 0) 4f else startSpacing
            endSpacing = if (endSpacingDefault != 0) 10f else endSpacing
            verticalPadding = if (verticalPaddingDefault != 0) 4f else verticalPadding
            flags = dirty1 and 0x70000.inv()
            selected = if (selectedDefault != 0) false else selected
            iconSpacing = if (iconSpacingDefault != 0) 5f else iconSpacing
            cornerRadius = 1f
            if ((defaults and 0x20000) != 0) {
                disabledColor = (restartComposer.t(ThemeLocals.colors) as AppColors).outline()
                flags = dirty1 and 0xfe38ffff.toInt()
            }
            elevation = if (elevationDefault != 0) 5f else elevation
            size = 5
            loading = true
        }
        restartComposer.V()

        val colors = restartComposer.t(ThemeLocals.colors) as AppColors
        val cachedSource = restartComposer.y()
        val empty = i_2.a_2.a
        // The slot is empty only on first composition. After that the same interaction source is
        // reused.
        val interactionSource =
            (if (cachedSource == empty) q0_2.i(restartComposer) else cachedSource) as G.i_2
        val outerModifier = Modifiers.symmetricPadding(
            modifier, endSpacing, 0.0f, restartComposer,
            (dirty and 0xe) or (flags and 0x70), 6
        )
        // A disabled chip swaps contentColor for disabledColor in the border.
        val borderColor = if (enabled) contentColor else disabledColor
        val clippedModifier = K_2.e(
            Modifiers.border(outerModifier, cornerRadius, borderColor, R.f_2.a(elevation), restartComposer, 48),
            R.f_2.a(elevation)
        )
        val companion = d_2.a_2.a
        // A non-null border replaces the solid contentColor fill.
        val backgroundModifier = if (border != null) {
            androidx.compose.foundation.a_2.a(companion, border)
        } else {
            androidx.compose.foundation.a_2.b(companion, contentColor, M_2.a)
        }
        val styledModifier = clippedModifier.m(backgroundModifier)
        val indication: p1_2 = o1_2.a(0.0f, 2, colors.ripple(), true)
        // The handler is rebuilt only when onClick's field equals 536870912 (changed) or the slot
        // is empty. Otherwise the stored lambda keeps its identity.
        val onClickChanged = (flags and 0x70000000) == 536870912
        var clickHandler = restartComposer.y()
        if (onClickChanged || clickHandler == empty) {
            clickHandler = { onClick.invoke() }
            restartComposer.q(clickHandler)
        }
        @Suppress("UNCHECKED_CAST")
        val contentModifier = Modifiers.sidePadding(
            Modifiers.sidePadding(
                Modifiers.symmetricPadding(
                    androidx.compose.foundation.e_2.a(
                        styledModifier, interactionSource, indication,
                        loading, null, clickHandler as a_2<F_2>, 24
                    ),
                    horizontalPadding, 0.0f, restartComposer, (dirty shr 21) and 0x70, 6
                ),
                startSpacing, startSpacing, 0.0f, 0.0f, 0.0f, 0.0f, restartComposer, 60
            ),
            0.0f, 0.0f, verticalPadding, verticalPadding, 0.0f, 0.0f, restartComposer, 51
        )

        // Outer box holding the chip content
        val boxPolicy: L0.F_2 = I.f_2.d(o0.c_2.a_2.e, false)
        val boxHash = restartComposer.P
        val boxLocals: w0_2 = restartComposer.Q()
        val boxModifier = androidx.compose.ui.c_2.c(contentModifier, restartComposer)
        val nodeFactory = N0.g_2.a_2.b_4
        restartComposer.D()
        if (restartComposer.O) {
            restartComposer.j(nodeFactory)
        } else {
            restartComposer.o()
        }
        val setMeasurePolicy = N0.g_2.a_2.e
        Ae.e_2.J(setMeasurePolicy, restartComposer, boxPolicy)
        val setLocals = N0.g_2.a_2.d_4
        Ae.e_2.J(setLocals, restartComposer, boxLocals)
        val setHash = N0.g_2.a_2.f
        // The hash is written when inserting or when the stored one differs.
        if (restartComposer.O || restartComposer.y() != boxHash) {
            A.d_2.k(boxHash, restartComposer, boxHash, setHash)
        }
        val setModifier = N0.g_2.a_2.c_4
        Ae.e_2.J(setModifier, restartComposer, boxModifier)

        // Centered row with either the loader or the text
        val rowPolicy: T_2 = Q_2.a(I.b_2.e, o0.c_2.a_2.k, restartComposer, 54)
        val rowHash = restartComposer.P
        val rowLocals: w0_2 = restartComposer.Q()
        val rowModifier = androidx.compose.ui.c_2.c(companion, restartComposer)
        restartComposer.D()
        if (restartComposer.O) {
            restartComposer.j(nodeFactory)
        } else {
            restartComposer.o()
        }
        Ae.e_2.J(setMeasurePolicy, restartComposer, rowPolicy)
        Ae.e_2.J(setLocals, restartComposer, rowLocals)
        if (restartComposer.O || restartComposer.y() != rowHash) {
            A.d_2.k(rowHash, restartComposer, rowHash, setHash)
        }
        Ae.e_2.J(setModifier, restartComposer, rowModifier)
        // The loader and the text are exclusive. The separate group keys keep their slots apart.
        if (selected) {
            restartComposer.M(-684425434)
            Loaders.loader(
                Modifiers.symmetricPadding(
                    companion, iconSpacing, 0.0f, restartComposer,
                    ((flags shr 3) and 0x70) or 6, 6
                ),
                if (border != null) colors.onGradient() else colors.onBackground(),
                restartComposer,
                0
            )
            restartComposer.U(false)
        } else {
            restartComposer.M(-684192996)
            val shiftedDirty = dirty shr 9
            Texts.text(
                null, text, null, borderWidth, textStyle, containerColor, size, 0, null, 0, false, 0L, null,
                restartComposer,
                (dirty and 0x70) or (shiftedDirty and 0x1c00) or (shiftedDirty and 0xe000) or (0x70000 and (dirty shl 9)),
                0,
                16261
            )
            restartComposer.U(false)
        }
        // The two closes match the row and box nodes opened above, innermost first.
        restartComposer.U(true)
        restartComposer.U(true)
    } else {
        restartComposer.E()
    }
    val scope: D0_2? = restartComposer.W()
    if (scope != null) {
        // The restart lambda passes changed or 1. That bit 0 is what the check before the
        // first-or-last branch reads on the next run.
        scope.d = { nextComposer: i_2, _: Int ->
            chip(
                modifier, text, containerColor, enabled, contentColor, border, borderWidth, textStyle,
                horizontalPadding, verticalPadding, startSpacing, endSpacing, iconSpacing, selected,
                loading, size, cornerRadius, disabledColor, elevation, onClick,
                nextComposer, changed or 1, changed1, defaults
            )
        }
    }
}
