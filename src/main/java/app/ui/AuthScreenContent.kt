package app.ui

import Lb.ComposeLambda
import Ob.ItemList
import Zb.VerifyEmailContent
import androidx.compose.foundation.layout.FillElement
import app.join.AuthState
import app.join.AuthViewModel
import app.ai.chatlist.SignUpContent
import app.compose.focus.JoinContent
import app.compose.focus.LoginContent
import app.icons.ThemeColors
import java.util.ArrayList

/**
 * Each constructor fixes caseIndex and fills all four fields, and invoke reads them back in the
 * layout that constructor used.
 */
class AuthScreenContent private constructor(private val caseIndex: Int) : Function3<Any?, Any?, Any?, Any> {
    private lateinit var p1: Any
    private lateinit var p2: Any
    private lateinit var p3: Any
    private lateinit var p4: Any

    constructor(
        collectedItems: androidx.compose.runtime.MutableState<*>,
        p2: AuthViewModel,
        p3: Q3.r_2,
        fontResId: C.A0_2
    ) : this(1) {
        this.p1 = collectedItems
        this.p2 = p2
        this.p3 = p3
        this.p4 = fontResId
    }

    constructor(
        snapshotState: ArrayList<*>,
        snapshotStateCorrective: androidx.compose.runtime.MutableState<*>,
        colors: ThemeColors,
        submitNewContentState: androidx.compose.runtime.MutableState<*>
    ) : this(0) {
        // Note the swap: submitNewContentState is stored in p3 and colors in p4, the reverse of
        // the parameter order. Case 0 reads them in this layout.
        this.p1 = snapshotState
        this.p2 = snapshotStateCorrective
        this.p4 = colors
        this.p3 = submitNewContentState
    }

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (caseIndex) {
        0 -> {
            val snapshotState = this.p1 as ArrayList<*>
            val snapshotStateCorrective = this.p2 as androidx.compose.runtime.MutableState<*>
            val submitNewContentState = this.p3 as androidx.compose.runtime.MutableState<*>
            val colors = this.p4 as ThemeColors

            // Case 0 ignores p1 and p3 of invoke. submitNewContentState must hold a Boolean, or
            // the cast throws.
            val composerState = p2 as androidx.compose.runtime.Composer
            ItemList.ItemList(
                snapshotState,
                snapshotStateCorrective,
                submitNewContentState.value as Boolean,
                colors.accentColor(),
                null,
                composerState,
                48,
                16
            )
            Unit
        }

        else -> {
            // collectedItems.value must be an AuthState, and each screen check below reads it
            // again.
            val collectedItems = this.p1 as androidx.compose.runtime.State<*>
            val authViewModel = this.p2 as AuthViewModel
            val navController = this.p3 as Q3.r_2
            val fontResId = this.p4 as C.A0_2

            val paddingValues = p1 as I.L_2
            val composerState = p2 as androidx.compose.runtime.Composer
            var changed2 = p3 as Int
            // When bits 1 and 2 of changed2 are both zero, they are filled in: 0b100 if
            // L(paddingValues) is true, otherwise 0b10.
            if ((changed2 and 0b110) == 0) {
                changed2 = changed2 or if (composerState.L(paddingValues)) 0b100 else 0b10
            }
            // The body runs unless bit 0 is clear and the bits under mask 0b10011 equal 0b10010.
            if (composerState.p(changed2 and 1, (changed2 and 0b10011) != 0b10010)) {
                val fillMaxSize: FillElement = androidx.compose.foundation.layout.f_2.c

                // Column filling the screen inside the given padding
                val columnModifier = androidx.compose.foundation.layout.e_2.e(A4.a_2.t(fillMaxSize), paddingValues)
                val columnPolicy = I.n_2.a(I.b_2.e, o0.c_2.a_2.n, composerState, 54)
                val columnKeyHash = composerState.H()
                val columnLocals = composerState.n()
                val columnMaterialized = androidx.compose.ui.c_2.c(columnModifier, composerState)
                val nodeFactory = N0.g_2.a_2.b_4
                // If l() returns null, Ae.e_2.x() is called and then a NullPointerException is
                // thrown, before anything is emitted.
                if (composerState.l() == null) {
                    Ae.e_2.x()
                    throw NullPointerException()
                }
                composerState.D()
                if (composerState.g()) {
                    composerState.j(nodeFactory)
                } else {
                    composerState.o()
                }
                val setMeasurePolicy = N0.g_2.a_2.e
                Ae.e_2.J(setMeasurePolicy, composerState, columnPolicy)
                val setLocals = N0.g_2.a_2.d_4
                Ae.e_2.J(setLocals, composerState, columnLocals)
                val setKeyHash = N0.g_2.a_2.f
                // The key hash is written again only when g() is true or y() differs from the hash
                // read above.
                if (composerState.g() || composerState.y() != columnKeyHash) {
                    A.q0_2.q(columnKeyHash, composerState, columnKeyHash, setKeyHash)
                }
                val setModifier = N0.g_2.a_2.c_4
                Ae.e_2.J(setModifier, composerState, columnMaterialized)

                // Centered box holding the animated auth pages
                val boxPolicy = I.f_2.d(o0.c_2.a_2.e, false)
                val boxKeyHash = composerState.H()
                val boxLocals = composerState.n()
                val boxMaterialized = androidx.compose.ui.c_2.c(fillMaxSize, composerState)
                if (composerState.l() == null) {
                    Ae.e_2.x()
                    throw NullPointerException()
                }
                composerState.D()
                if (composerState.g()) {
                    composerState.j(nodeFactory)
                } else {
                    composerState.o()
                }
                Ae.e_2.J(setMeasurePolicy, composerState, boxPolicy)
                Ae.e_2.J(setLocals, composerState, boxLocals)
                if (composerState.g() || composerState.y() != boxKeyHash) {
                    A.q0_2.q(boxKeyHash, composerState, boxKeyHash, setKeyHash)
                }
                Ae.e_2.J(setModifier, composerState, boxMaterialized)

                // Each of the five blocks shows when currentScreen exactly equals its string. The
                // strings are distinct, so at most one is visible, and any other value shows none.
                androidx.compose.animation.d_2.b(
                    (collectedItems.value as AuthState).currentScreen == "join",
                    null, A.N_2.d(null, 3), A.N_2.e(null, 3), null,
                    k0.c_2.b(898521200, JoinContent(authViewModel, 0, navController, fontResId), composerState),
                    composerState, 200064, 18
                )
                androidx.compose.animation.d_2.b(
                    (collectedItems.value as AuthState).currentScreen == "login",
                    null, A.N_2.d(null, 3), A.N_2.e(null, 3), null,
                    k0.c_2.b(-931314969, LoginContent(authViewModel, 0, navController, fontResId), composerState),
                    composerState, 200064, 18
                )
                androidx.compose.animation.d_2.b(
                    (collectedItems.value as AuthState).currentScreen == "signUp",
                    null, A.N_2.d(null, 3), A.N_2.e(null, 3), null,
                    k0.c_2.b(-1389950488, SignUpContent(navController, 1, authViewModel, fontResId), composerState),
                    composerState, 200064, 18
                )
                androidx.compose.animation.d_2.b(
                    (collectedItems.value as AuthState).currentScreen == "forgotPassword",
                    null, A.N_2.d(null, 3), A.N_2.e(null, 3), null,
                    k0.c_2.b(-1848586007, ComposeLambda(2, authViewModel, fontResId), composerState),
                    composerState, 200064, 18
                )
                androidx.compose.animation.d_2.b(
                    (collectedItems.value as AuthState).currentScreen == "verifyEmail",
                    null, A.N_2.d(null, 3), A.N_2.e(null, 3), null,
                    k0.c_2.b(1987745770, VerifyEmailContent(authViewModel, 1, navController, fontResId), composerState),
                    composerState, 200064, 18
                )
                // There are two calls, one for each of the two blocks opened above. Keep the
                // counts matched if a block is added or removed.
                composerState.r()
                composerState.r()
            } else {
                composerState.E()
            }

            Unit
        }
    }
}
