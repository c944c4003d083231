/*
 * Lays out the join flow as a full-size column holding a box, with five AnimatedVisibility blocks
 * stacked inside it, one for each screen name. Each block is visible only while
 * state.value.currentScreen equals its name. Changing that value therefore runs the exit
 * transition on the old screen and the enter transition on the new one. Every block uses the same
 * transitions. Each block's content is a content class built from the same view model, onNavigate
 * and onAction. Where that class has several branches, an index argument chooses one.
 */
package app.join.di

import A.N_2
import C.A0_2
import Q3.E_2
import app.join.JoinState
import app.join.JoinViewModel
import app.signup.SignUpContent
import app.ui.screen.applyScreenModifier
import app.verify.VerifyEmailContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Shows the content of the current join screen, each screen fading between the others.
class JoinNavContent(
    val state: State<JoinState>,
    val viewModel: JoinViewModel,
    val onNavigate: E_2,
    val onAction: A0_2
) : (PaddingValues, Composer, Int) -> Unit {
    /**
     * The incoming PaddingValues are applied after fillMaxSize and applyScreenModifier, so the
     * inset lies inside whatever the screen modifier adds; composer and changed are not read here.
     */
    @Composable
    override fun invoke(
        it: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
        Column(
            modifier = Modifier.fillMaxSize().applyScreenModifier().padding(it),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                // The names are compared exactly, case included, so if currentScreen matches none
                // of the five strings, the box shows nothing.
                AnimatedVisibility(
                    visible = state.value.currentScreen == "join",
                    enter = N_2.a(13),
                    exit = N_2.h(13),
                    content = JoinAnimatedContent(viewModel, onNavigate, onAction)
                )
                // Index 0 selects the LoginView branch of JoinViewContent, which casts onNavigate
                // to NavHostController and onAction to ScrollState when it is composed.
                AnimatedVisibility(
                    visible = state.value.currentScreen == "login",
                    enter = N_2.a(13),
                    exit = N_2.h(13),
                    content = JoinViewContent(viewModel, 0, onNavigate, onAction)
                )
                AnimatedVisibility(
                    visible = state.value.currentScreen == "signUp",
                    enter = N_2.a(13),
                    exit = N_2.h(13),
                    content = SignUpContent(onNavigate, 1, viewModel, onAction)
                )
                // Index 0 makes JoinMenuContent show ForgotPassword, so onAction must be a
                // ScrollState at composition time.
                AnimatedVisibility(
                    visible = state.value.currentScreen == "forgotPassword",
                    enter = N_2.a(13),
                    exit = N_2.h(13),
                    content = JoinMenuContent(0, viewModel, onAction)
                )
                AnimatedVisibility(
                    visible = state.value.currentScreen == "verifyEmail",
                    enter = N_2.a(13),
                    exit = N_2.h(13),
                    content = VerifyEmailContent(viewModel, 3, onNavigate, onAction)
                )
            }
        }
    }
}
