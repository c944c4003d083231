/*
 * Holds captured values for one of two composable bodies and runs the one chosen by caseIndex when
 * called with a Composer and change flags. Case 0 draws an ItemList from a list, a state, a
 * Boolean read from a second state and the theme accent color. Case 1 lays out the auth pages
 * inside the given padding and fades in the one whose name matches the view field of the current
 * state. Each constructor fills all four slots before invoke reads them, and invoke casts them
 * back to the types that constructor took.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.compose.focus.ForgotPassword
import app.compose.focus.VerifyEmailContent
import app.join.JoinState as AuthState
import app.join.JoinViewModel as AuthViewModel
import app.compose.focus.SignUpView as SignUpContent
import app.compose.focus.JoinHomeView as JoinContent
import app.compose.focus.LoginView as LoginContent
import app.icons.ThemeColors
import java.util.ArrayList

/**
 * caseIndex is set only by the two public constructors, to 1 for the auth-page form and 0 for the
 * list form.
 */
class AuthScreenContent private constructor(private val caseIndex: Int) : Function3<Any?, Any?, Any?, Any> {
    /**
     * These untyped slots are shared by both cases; reading one that was never assigned would
     * throw, which is why each constructor sets all four.
     */
    private lateinit var p1: Any
    private lateinit var p2: Any
    private lateinit var p3: Any
    private lateinit var p4: Any

    /**
     * Auth-page form: the state, view model, navigation controller and scroll state are kept in
     * this order and handed to the pages on every invoke.
     */
    constructor(
        collectedItems: androidx.compose.runtime.MutableState<*>,
        p2: AuthViewModel,
        p3: NavHostController,
        fontResId: ScrollState
    ) : this(1) {
        this.p1 = collectedItems
        this.p2 = p2
        this.p3 = p3
        this.p4 = fontResId
    }

    /**
     * List form: the fourth argument goes into p3 and the third into p4, so invoke reads the
     * colors from p4 and the Boolean state from p3; both sides must stay in step when either is
     * edited.
     */
    constructor(
        snapshotState: ArrayList<*>,
        snapshotStateCorrective: androidx.compose.runtime.MutableState<*>,
        colors: ThemeColors,
        submitNewContentState: androidx.compose.runtime.MutableState<*>
    ) : this(0) {
        this.p1 = snapshotState
        this.p2 = snapshotStateCorrective
        this.p4 = colors
        this.p3 = submitNewContentState
    }

    /**
     * p1 is the padding for case 1 and unused by case 0; p2 is the Composer in both cases; p3
     * carries the change flags, which only case 1 reads.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (caseIndex) {
        0 -> {
            val snapshotState = this.p1 as ArrayList<*>
            val snapshotStateCorrective = this.p2 as androidx.compose.runtime.MutableState<*>
            // The Boolean cast in the call below fails if this state holds any other type.
            val submitNewContentState = this.p3 as androidx.compose.runtime.MutableState<*>
            val colors = this.p4 as ThemeColors

            // This branch ignores the change flags and calls ItemList on every invocation, with no
            // skip path.
            val composerState = p2 as androidx.compose.runtime.Composer
            (@Composable { ItemList(
                snapshotState,
                snapshotStateCorrective,
                submitNewContentState.value as Boolean,
                colors.accentColor(),
                null
            ) } as (Composer, Int) -> Unit)(composerState, 0)
            Unit
        }

        else -> {
            // It was stored as a MutableState and is read back through the State interface that
            // MutableState extends.
            val collectedItems = this.p1 as androidx.compose.runtime.State<*>
            val authViewModel = this.p2 as AuthViewModel
            val navController = this.p3 as NavHostController
            val fontResId = this.p4 as ScrollState

            val paddingValues = p1 as PaddingValues
            val composerState = p2 as androidx.compose.runtime.Composer
            // Declared var because the padding bits may be filled in below before the skip check
            // uses them.
            var changed2 = p3 as Int
            // When bits 1 and 2 of changed2 are both zero, they are filled in: 0b100 if
            // the padding changed, otherwise 0b10.
            if ((changed2 and 0b110) == 0) {
                changed2 = changed2 or if (composerState.changed(paddingValues)) 0b100 else 0b10
            }
            // The body runs unless the masked bits equal 0b10010 exactly, and bit 0 goes through
            // as the second argument. Example: flags 0b10000 with unchanged padding become
            // 0b10010, the test gives false and the group is skipped; flags 0 become 0b10, the
            // masked value differs and the pages are composed.
            if (composerState.shouldExecute((changed2 and 0b10011) != 0b10010, changed2 and 1)) {
                (@Composable {
                // Layout filling the screen inside the given padding
                Box(Modifier.fillMaxSize().padding(paddingValues), contentAlignment = Alignment.Center) {
                // Centered box holding the animated auth pages
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // Each of the five blocks shows when the view exactly equals its string. The
                // strings are distinct, so at most one is visible, and any other value shows none.
                AnimatedVisibility((collectedItems.value as AuthState).view == "join", enter = fadeIn(), exit = fadeOut()) {
                    // The unchecked cast to State<AuthState> matches the cast of the value used in
                    // the visibility test just above.
                    JoinContent(false, navController, collectedItems as State<AuthState>, authViewModel, fontResId)
                }
                AnimatedVisibility((collectedItems.value as AuthState).view == "login", enter = fadeIn(), exit = fadeOut()) {
                    LoginContent(false, navController, collectedItems as State<AuthState>, authViewModel, fontResId)
                }
                AnimatedVisibility((collectedItems.value as AuthState).view == "signUp", enter = fadeIn(), exit = fadeOut()) {
                    SignUpContent(false, navController, collectedItems as State<AuthState>, authViewModel, fontResId)
                }
                // ForgotPassword takes no navigation controller, and VerifyEmailContent below
                // takes it in place of the scroll state.
                AnimatedVisibility((collectedItems.value as AuthState).view == "forgotPassword", enter = fadeIn(), exit = fadeOut()) {
                    ForgotPassword(collectedItems as State<AuthState>, authViewModel, fontResId)
                }
                AnimatedVisibility((collectedItems.value as AuthState).view == "verifyEmail", enter = fadeIn(), exit = fadeOut()) {
                    VerifyEmailContent(collectedItems as State<AuthState>, authViewModel, navController)
                }
                } }
                } as (Composer, Int) -> Unit)(composerState, 0)
            } else {
                // Skipping keeps the pages composed last time as they are.
                composerState.skipToGroupEnd()
            }

            Unit
        }
    }
}
