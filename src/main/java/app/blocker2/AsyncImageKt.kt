/*
 * Loads an image through a request and painter, using two functions that share a composer and
 * bit-packed change flags. AsyncImage reads the request and loader from state and fills in a size
 * resolver when the request has none. It keeps that rebuilt request until its inputs change, then
 * gets a painter from N4.l_2.a. ContentPainter attaches a ContentPainterElement to the modifier
 * and emits one node. Both functions skip their body when every tracked argument is flagged
 * unchanged.
 */
package app.blocker2

import B.j0_2
import Ri.K_2
import coil.compose.ContentPainterElement

fun AsyncImage(
    state: N4.m,
    modifier: androidx.compose.ui.d_2,
    transform: (Any?) -> Any?,
    onState: (Any?) -> Any?,
    alignment: o0.c_2,
    contentScale: L0.h_2,
    composer: c0.i_2,
    changed: Int,
    changed1: Int
) {
    val composerImpl = composer.i(-421592773)
    // Each argument gets a three-bit slot in dirty, holding 4 when the composer check returns true
    // and 2 otherwise, on top of the caller's own bits in changed.
    var dirty = changed or (if (composerImpl.L(state)) 4 else 2) or
        (if (composerImpl.L(modifier)) 256 else 128) or
        (if (composerImpl.A(transform)) 2048 else 1024) or
        (if (composerImpl.A(onState)) 16384 else 8192) or
        (if (composerImpl.L(alignment)) 131072 else 65536)
    // The contentScale slot is only checked when the caller left it zero, since a nonzero slot in
    // changed already carries the answer.
    if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (composerImpl.L(contentScale)) 1048576 else 524288)
    }
    // The fixed values 1.0f, null and 1 are checked too, so their slots also hold 4 or 2 for the
    // skip test.
    dirty = dirty or (if (composerImpl.c(1.0f)) 8388608 else 4194304) or
        (if (composerImpl.L(null)) 67108864 else 33554432) or
        (if (composerImpl.d(1)) 536870912 else 268435456)
    var dirty1 = changed1
    if ((changed1 and 0xe) == 0) {
        dirty1 = changed1 or (if (composerImpl.a(true)) 4 else 2)
    }
    // Skips the body when no input changed.
    if ((dirty and 0x5b6db6db) == 306783378 && (dirty1 and 0xb) == 2 && composerImpl.k()) {
        composerImpl.E()
    } else {
        var request: W4.h_2 = state.a
        composerImpl.x(1677680258)
        // A request whose A_3.a is already set is used as is; otherwise it is copied with a size
        // resolver chosen below.
        if (request.A_3.a != null) {
            composerImpl.U(false)
        } else {
            composerImpl.x(408306591)
            val keepsOriginalSize = contentScale == L0.h_2.a_2.d
            val empty = c0.i_2.a_2.a
            val sizeResolver: X4.h_2
            // With contentScale equal to L0.h_2.a_2.d the shared N4.y_2.b is used; any other scale
            // gets one N4.p_2, handed to q() only while the value read by y() is still the empty
            // marker and reused afterwards.
            if (keepsOriginalSize) {
                sizeResolver = N4.y_2.b
            } else {
                composerImpl.x(408309406)
                var remembered = composerImpl.y()
                if (remembered == empty) {
                    remembered = N4.p_2()
                    composerImpl.q(remembered)
                }
                sizeResolver = remembered as N4.p_2
                composerImpl.U(false)
            }
            composerImpl.U(false)
            composerImpl.x(-227230258)
            composerImpl.x(408312509)
            // The copy is rebuilt only when L flags the request or the resolver, or nothing is
            // cached yet; it takes the resolver in n and clears p, q and r.
            val invalid = composerImpl.L(request) or composerImpl.L(sizeResolver)
            var cached = composerImpl.y()
            if (invalid || cached == empty) {
                val builder = W4.h_2.a(request)
                builder.n = sizeResolver
                builder.p = null
                builder.q = null
                builder.r = null
                cached = builder.a()
                composerImpl.q(cached)
            }
            request = cached as W4.h_2
            N4.c_2.v(composerImpl, false, false, false)
        }
        val imageLoader = state.c
        // Shifting by six moves each slot two places down to match ContentPainter's parameters:
        // alignment's bits 16–18 (131072) land on bits 10–12 (2048), the 0x1c00 slot
        // ContentPainter reads for alignment. The modifier's bits are dropped, because the
        // modifier passed on may differ. The value 0x180 fills the slot of the null argument, and
        // dirty1 shifted by 21 fills the 0x1c00000 slot.
        val shifted = dirty shr 6
        val painter = N4.l_2.a(request, imageLoader, transform, onState, contentScale, composerImpl)
        // Only a resolver of type N4.p_2 is chained onto the modifier with m; any other leaves the
        // modifier as passed.
        val resolver = request.x
        ContentPainter(
            if (resolver is N4.p_2) modifier.m(resolver) else modifier,
            painter,
            alignment,
            contentScale,
            composerImpl,
            (shifted and 0x380000) or 0x180 or (shifted and 0x1c00) or (shifted and 0xe000) or
                (shifted and 0x70000) or ((dirty1 shl 21) and 0x1c00000)
        )
    }
    val scope = composerImpl.W()
    if (scope != null) {
        // The restart lambda captures the original arguments and the caller's changed values, not
        // the computed dirty bits.
        scope.d = N4.a_2(state, modifier, transform, onState, alignment, contentScale, changed, changed1)
    }
}

fun ContentPainter(
    modifier: androidx.compose.ui.d_2,
    painter: N4.g_2,
    alignment: o0.c_2,
    contentScale: L0.h_2,
    composer: c0.i_2,
    changed: Int
) {
    val composerImpl = composer.i(777774312)
    // A slot is checked only when the caller passed zero for it; AsyncImage fills every slot
    // except those of modifier and painter.
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.L(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.L(painter)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.L(null)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.L(alignment)) 2048 else 1024)
    }
    if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composerImpl.L(contentScale)) 16384 else 8192)
    }
    if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (composerImpl.c(1.0f)) 131072 else 65536)
    }
    if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (composerImpl.L(null)) 1048576 else 524288)
    }
    if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if (composerImpl.a(true)) 8388608 else 4194304)
    }
    // Skips the body when no input changed.
    if ((dirty and 0x16db6db) == 4793490 && composerImpl.k()) {
        composerImpl.E()
    } else {
        // K_2.f is applied to the incoming modifier before the ContentPainterElement is appended,
        // so that element comes last.
        val contentModifier = K_2.f(modifier).m(ContentPainterElement(painter, alignment, contentScale))
        composerImpl.x(544976794)
        val compositeKeyHash = composerImpl.P
        val materialized = androidx.compose.ui.c_2.c(contentModifier, composerImpl)
        val localMap = composerImpl.Q()
        val nodeFactory = N0.g_2.a_2.b_4
        composerImpl.x(1405779621)
        composerImpl.D()
        // While O is true a new node is created through j from nodeFactory; otherwise o() is
        // called instead.
        if (composerImpl.O) {
            composerImpl.j(j0_2(nodeFactory, 2))
        } else {
            composerImpl.o()
        }
        Ae.e_2.J(N0.g_2.a_2.e, composerImpl, N4.e_2.a)
        Ae.e_2.J(N0.g_2.a_2.d_4, composerImpl, localMap)
        Ae.e_2.J(N0.g_2.a_2.c_4, composerImpl, materialized)
        val setKeyHash = N0.g_2.a_2.f
        // The composite key hash is written only for a new node or when the stored value differs
        // from P.
        if (composerImpl.O || composerImpl.y() != compositeKeyHash) {
            A.d_2.k(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
        }
        N4.c_2.v(composerImpl, true, false, false)
    }
    val scope = composerImpl.W()
    if (scope != null) {
        scope.d = N4.b_2(modifier, painter, alignment, contentScale, changed)
    }
}
