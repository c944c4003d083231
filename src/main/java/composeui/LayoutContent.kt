/*
 * Content records for each parameter whether it changed, and skips its body when all six read
 * unchanged and current.k() is true. Otherwise it reuses or rebuilds values cached through
 * current.y(): a zero state, a positioning callback on it, a StateHolderLambda and a
 * ContentEffect. It passes the measure policy, locals and modifier to Ae.e_2.J, runs the colors
 * block with the holder, and hands the state keys, enabled and the effect to c0.M_2.e.
 */
package composeui

import c0.k0_2

import java.util.HashSet

fun Content(
    state: ContentState,
    count: Int?,
    modifier: androidx.compose.ui.d_2,
    enabled: Boolean,
    checked: Boolean,
    colors: k0.b_2,
    composer: c0.i_2,
    flags: Int
) {
    val current = composer.i(1129341741)
    // Collect which parameters changed since the last composition.
    var dirty = if ((flags and 6) == 0) {
        (if (current.L(state)) 4 else 2) or flags
    } else {
        flags
    }
    // Each parameter owns a three-bit field, filled from the comparison only when the caller
    // passed zero there; count, for example, sets 32 if changed or 16 if not.
    if ((flags and 0x30) == 0) {
        dirty = dirty or (if (current.A(count)) 32 else 16)
    }
    if ((flags and 0x180) == 0) {
        dirty = dirty or (if (current.L(modifier)) 256 else 128)
    }
    if ((flags and 0xc00) == 0) {
        dirty = dirty or (if (current.a(enabled)) 2048 else 1024)
    }
    if ((flags and 0x6000) == 0) {
        dirty = dirty or (if (current.a(checked)) 16384 else 8192)
    }
    if ((0x30000 and flags) == 0) {
        dirty = dirty or (if (current.A(colors)) 131072 else 65536)
    }
    // Nothing changed and the composer allows skipping.
    if ((0x12493 and dirty) == 74898 && current.k()) {
        current.E()
    } else {
        current.M(-1931630163)
        var offset = current.y()
        val empty = c0.i_2.a_2.a
        // A new value is built only when current.y() returns the empty sentinel, so later passes
        // reuse the same zero state.
        if (offset === empty) {
            offset = F0.d_2.J(u0.b_2(0L))
            current.q(offset)
        }
        val zeroState = offset as k0_2<*>
        current.U(false)
        current.M(-1931627297)
        var zeroCallback = current.y()
        if (zeroCallback === empty) {
            zeroCallback = ProjectListUi(zeroState, 0)
            current.q(zeroCallback)
        }
        val zeroLambda = zeroCallback as Function1<*, *>
        current.U(false)
        val positionedModifier = androidx.compose.ui.layout.c_2.a(modifier, zeroLambda)
        val measurePolicy = I.f_2.d(o0.c_2.a_2.a, false)
        val compositeKey = current.P
        val localMap = current.Q()
        val materialized = androidx.compose.ui.c_2.c(positionedModifier, current)
        val nodeFactory = N0.g_2.a_2.b_4
        current.D()
        if (current.O) {
            current.j(nodeFactory)
        } else {
            current.o()
        }
        Ae.e_2.J(N0.g_2.a_2.e, current, measurePolicy)
        Ae.e_2.J(N0.g_2.a_2.d_4, current, localMap)
        val setCompositeKey = N0.g_2.a_2.f
        if (current.O || current.y() != compositeKey) {
            A.d_2.k(compositeKey, current, compositeKey, setCompositeKey)
        }
        Ae.e_2.J(N0.g_2.a_2.c_4, current, materialized)
        current.M(871986030)
        val stateBits = dirty and 0xe
        // stateBits == 4 means state changed; that or a changed count rebuilds the holder.
        val keyChanged = (stateBits == 4) or current.L(count)
        var holder = current.y()
        if (keyChanged || holder === empty) {
            holder = StateHolderLambda(state, count, LazyInvokeWrapper(zeroState, 0))
            current.q(holder)
        }
        val itemScope = holder as StateHolderLambda
        current.U(false)
        // Shifting by 9 moves the checked and colors fields, bits 13-18, into bits 4-9, which
        // 0x3f0 keeps.
        colors.invoke(itemScope, checked, current, (dirty shr 9) and 0x3f0)
        current.U(true)
        val keys: HashSet<Any> = state.keys
        val latest = enabled
        current.M(-1931613769)
        // 2048 here means the enabled field was reported changed.
        val effectChanged = ((dirty and 0x1c00) == 2048) or (stateBits == 4) or current.A(count)
        var effect = current.y()
        if (effectChanged || effect === empty) {
            effect = ContentEffect(enabled, state, count, null)
            current.q(effect)
        }
        val effectBlock = effect as Function2<*, *, *>
        current.U(false)
        c0.M_2.e(keys, latest, effectBlock, current)
    }
    val restartScope = current.W()
    // The stored ContentLambda calls Content again with these same arguments.
    if (restartScope != null) {
        restartScope.d = ContentLambda(state, count, modifier, enabled, checked, colors, flags)
    }
}
