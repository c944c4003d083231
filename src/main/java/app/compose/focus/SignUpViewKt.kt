@file:JvmName("SignUpViewKt")
package app.compose.focus

import app.ui.components.AppText
import app.components.AppTextField
import app.ui.components.AppSpacer
import M9.ActionLambda
import app.navigation.NavigateLambda
import Ya.TextClickLambda
import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.join.AuthEvent
import app.join.JoinState
import app.join.JoinViewModel
import app.navigation.routes2.ScreenViewState
import app.icons.IconResource
import app.icons.ThemeLocals
import app.buttons.AppButton
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledPaddingSymmetric
import app.ui.modifier.scaledSize
import app.ui.modifier.scaledWidth

/**
 * Sign-up form that reacts to JoinState. After a successful sign-up it either switches to the
 * verify-email view or leaves through one of three exits chosen by navController.a() and
 * finishOnSuccess.
 */
@Composable
fun SignUpView(
    finishOnSuccess: Boolean = false,
    navController: Q3.r_2,
    uiState: c0.k1_2<JoinState>,
    viewModel: JoinViewModel,
    scrollState: C.A0_2
) {
    val colors = ThemeLocals.localColors.current
    // The cast throws ClassCastException if the composition's context is not an Activity, so this
    // screen must be hosted directly in one.
    val activity = LocalContext.current as Activity
    val scope = rememberCoroutineScope()
    // Keyed on colors.primary, so the stored theme flag is re-read only when that colour changes.
    // A missing "is_dark" entry reads as false.
    val isDark by remember(colors.primary) {
        F0.d_2.J(
            activity.getSharedPreferences(
                "theme_pref",
                Context.MODE_PRIVATE
            ).getBoolean("is_dark", false)
        )
    }
    val name = remember { F0.d_2.J(d1.D_2("")) }
    val email = remember { F0.d_2.J(d1.D_2("")) }
    val password = remember { F0.d_2.J(d1.D_2("")) }
    val confirmPassword = remember { F0.d_2.J(d1.D_2("")) }

    // There is one focus flag per field. Each focus handler takes its own flag first and the other
    // three after it, so the argument order differs between fields.
    val emailFocused = remember { F0.d_2.J(false) }
    val passwordFocused = remember { F0.d_2.J(false) }
    val confirmPasswordFocused = remember { F0.d_2.J(false) }
    val nameFocused = remember { F0.d_2.J(false) }
    val passwordVisible = remember { F0.d_2.J(false) }
    val confirmPasswordVisible = remember { F0.d_2.J(false) }

    c0.M_2.f(uiState.value.signUpCompleted, uiState.value.user, uiState.value.verifyEmailSignal) {
        // Pending verification needs all four conditions. If verifyEmailSignal is set but
        // verificationCompleted is already true, neither branch runs and the screen stays put.
        if (uiState.value.user != null && uiState.value.verifyEmailSignal && uiState.value.signUpCompleted && !uiState.value.verificationCompleted) {
            // The skip-login flag is written before the view change. apply() persists it
            // asynchronously, so a read right after may still see the old value.
            val pref = activity.getSharedPreferences("skip_login_pref", Context.MODE_PRIVATE)
            pref.edit().putBoolean("has_skipped_login", true).apply()
            viewModel.handleEvent(AuthEvent.ChangeView("verifyEmail"))
        } else if (
            uiState.value.user != null
            && !uiState.value.verifyEmailSignal
            && uiState.value.signUpCompleted
        ) {
            // With no verification signal, a completed sign-up counts as final and the screen is
            // left straight away.
            val pref = activity.getSharedPreferences("skip_login_pref", Context.MODE_PRIVATE)
            pref.edit().putBoolean("has_skipped_login", true).apply()
            // A non-null navController.a() takes priority, and finishOnSuccess is only consulted
            // when it is null.
            if (navController.a() != null) {
                navController.d()
            } else if (!finishOnSuccess) {
                navController.b(ScreenViewState.Main.route, NavigateLambda(navController, 3))
            } else {
                activity.finish()
            }
        }
    }

    // The Google path ignores verifyEmailSignal and verificationCompleted, so it never goes
    // through the verify-email view. Unlike the sign-up path, it does not check navController.a().
    c0.M_2.e(uiState.value.signGoogleCompleted, uiState.value.user) {
        if (uiState.value.user != null && uiState.value.signGoogleCompleted) {
            val pref = activity.getSharedPreferences("skip_login_pref", Context.MODE_PRIVATE)
            pref.edit().putBoolean("has_skipped_login", true).apply()
            if (!finishOnSuccess) {
                navController.b(ScreenViewState.Main.route, NavigateOptionsLambda(navController, 1))
                // ResetSignGoogle is sent in both branches, after navigating or after finishing.
                viewModel.handleEvent(AuthEvent.ResetSignGoogle)
            } else {
                activity.finish()
                viewModel.handleEvent(AuthEvent.ResetSignGoogle)
            }
        }
    }

    val keyboardController = O0.A0_2.p_3.current

    // This local Google flag is ORed into the state passed to both buttons, so a pending Google
    // attempt also affects the sign-up button, alongside signUpLoading and loading.
    val signGoogleLoading = remember { F0.d_2.J(false) }

    Column(
        modifier = C.x0_2.A(androidx.compose.foundation.layout.f_2.c, scrollState)
            .scaledPadding(0.0F, 0.0F, 40f, 40f, 0.0F, 0.0F),
        verticalArrangement = I.b_2.e,
        horizontalAlignment = o0.c_2.a_2.n
    ) {
        Column(
            modifier = androidx.compose.foundation.layout.f_2.q(Modifier, null, 3)
                .scaledPadding(50f, 20f, 0.0F, 0.0F, 0.0F, 0.0F),
            verticalArrangement = I.b_2.d,
            horizontalAlignment = o0.c_2.a_2.n
        ) {
            Row(
                modifier = androidx.compose.foundation.layout.f_2.q(Modifier, null, 3)
                    .scaledPaddingSymmetric(10f, 0.0F),
                horizontalArrangement = I.b_2.e,
                verticalAlignment = o0.c_2.a_2.k
            ) {
                C.Y_2.a(
                    T0.b_2.a(IconResource.Logo.resId()),
                    Bh.c_2.F(2131886174),
                    Modifier.scaledSize(80.0F),
                    null, null, 0.0F
                )
            }
        }
        AppText(
            null, Bh.c_2.F(2131886344), null, 25, c1.B_2.a_2.b(), colors.primary, 3, 0, null, 0, false, 0L, null
        )
        AppSpacer(Modifier.scaledHeight(30f))
        // Google sign-in button
        AppButton(
            Modifier.scaledWidth(300f), Bh.c_2.F(2131886624), colors.primary, false, 0L, null, 22,
            c1.B_2.a_2.e(), 0.0F, 0.0F, 5f, 0.0F, 0.0F,
            uiState.value.loading || signGoogleLoading.value,
            false, 0, 0.0F, 0L, 8f,
            ActionLambda(signGoogleLoading, activity, scope, viewModel, 5)
        )
        AppSpacer(Modifier.scaledHeight(20f))
        AppText(
            null, Bh.c_2.F(2131886988), null, 16, c1.B_2.a_2.b(), v0.s_2.c(colors.secondary, 0.5F), 3, 0, null, 0,
            false, 0L, null
        )
        AppSpacer(Modifier.scaledHeight(25f))
        // Each field's modifier carries a handler holding all four focus flags, the coroutine
        // scope and scrollState, so focusing one field can update the others and scroll.
        AppTextField(
            name.value,
            { name.value = it },
            androidx.compose.ui.focus.a_2.a(
                Modifier,
                NameFocusHandler(nameFocused, emailFocused, passwordFocused, confirmPasswordFocused, scope, scrollState)
            ),
            0.0F, colors.primary, 1, null, 0.0F, c1.B_2.a_2.e(), c1.B_2.a_2.e(), 0, null,
            Bh.c_2.F(2131887407),
            v0.s_2.c(if (isDark) colors.light else colors.dark, 0.5F),
            0, null, null, false, false, null, false, null, 0, 0.0F, 13f, 0.0F,
            nameFocused.value, false, 0L, 0L,
            v0.s_2.c(if (isDark) colors.light else colors.dark, 0.5F),
            null, null, null
        )
        AppSpacer(Modifier.scaledHeight(20f))
        AppTextField(
            email.value,
            { email.value = it },
            androidx.compose.ui.focus.a_2.a(
                Modifier,
                EmailFocusHandler(emailFocused, passwordFocused, nameFocused, confirmPasswordFocused, scope, scrollState)
            ),
            0.0F, colors.primary, 1, null, 0.0F, c1.B_2.a_2.e(), c1.B_2.a_2.e(), 0, null,
            Bh.c_2.F(2131886422),
            v0.s_2.c(if (isDark) colors.light else colors.dark, 0.5F),
            0, null, null, false, false, null, false, null, 0, 0.0F, 13f, 0.0F,
            emailFocused.value, false, 0L, 0L,
            v0.s_2.c(if (isDark) colors.light else colors.dark, 0.5F),
            null, null, null
        )
        AppSpacer(Modifier.scaledHeight(20f))
        // The masking argument is the negation of passwordVisible, and the trailing icon shows
        // Visible while the text is unmasked. The last lambda flips the flag.
        AppTextField(
            password.value,
            { password.value = it },
            androidx.compose.ui.focus.a_2.a(
                Modifier,
                PasswordFocusHandler(passwordFocused, emailFocused, nameFocused, confirmPasswordFocused, scope, scrollState)
            ),
            0.0F, colors.primary, 1, null, 0.0F, c1.B_2.a_2.e(), c1.B_2.a_2.e(), 0, null,
            Bh.c_2.F(2131886999),
            v0.s_2.c(if (isDark) colors.light else colors.dark, 0.5F),
            0, null, null,
            !passwordVisible.value, false, o0.c_2.a_2.f, true, Bh.c_2.F(2131887216),
            (if (passwordVisible.value) IconResource.Visible else IconResource.Hidden).resId(),
            0.0F, 12f, 0.0F, passwordFocused.value, false, 0L,
            v0.s_2.c(if (isDark) colors.light else colors.dark, 0.5F),
            v0.s_2.c(if (isDark) colors.light else colors.dark, 0.5F),
            null, null,
            { passwordVisible.value = !passwordVisible.value }
        )
        AppSpacer(Modifier.scaledHeight(20f))
        // The confirm field keeps its own visibility flag, so toggling one password field never
        // unmasks the other.
        AppTextField(
            confirmPassword.value,
            { confirmPassword.value = it },
            androidx.compose.ui.focus.a_2.a(
                Modifier,
                ConfirmPasswordFocusHandler(confirmPasswordFocused, emailFocused, passwordFocused, nameFocused, scope, scrollState)
            ),
            0.0F, colors.primary, 1, null, 0.0F, c1.B_2.a_2.e(), c1.B_2.a_2.e(), 0, null,
            Bh.c_2.F(2131887001),
            v0.s_2.c(if (isDark) colors.light else colors.dark, 0.5F),
            0, null, null,
            !confirmPasswordVisible.value, false, o0.c_2.a_2.f, true, Bh.c_2.F(2131887216),
            (if (confirmPasswordVisible.value) IconResource.Visible else IconResource.Hidden).resId(),
            0.0F, 12f, 0.0F, confirmPasswordFocused.value, false, 0L,
            v0.s_2.c(if (isDark) colors.light else colors.dark, 0.5F),
            v0.s_2.c(if (isDark) colors.light else colors.dark, 0.5F),
            null, null,
            { confirmPasswordVisible.value = !confirmPasswordVisible.value }
        )
        AppSpacer(Modifier.scaledHeight(25f))
        // Sign-up button with gradient background
        AppButton(
            Modifier.scaledWidth(300f), Bh.c_2.F(2131887221), colors.light, true, colors.accent,
            v0.F_2(
                Bh.c_2.v(arrayOf(v0.s_2.a(colors.accent), v0.s_2.a(colors.accentVariant))),
                null, 0L, 9187343241974906880L
            ),
            22, c1.B_2.a_2.e(), 0.0F, 0.0F, 5f, 0.0F, 0.0F,
            uiState.value.signUpLoading || uiState.value.loading || signGoogleLoading.value,
            false, 0, 0.0F, 0L, 8f,
            SignUpClickHandler(email, password, name, confirmPassword, viewModel, activity, scope, keyboardController)
        )
        AppSpacer(Modifier.scaledHeight(20f))
        Row(
            modifier = androidx.compose.foundation.layout.f_2.q(
                androidx.compose.foundation.layout.f_2.e(Modifier), null, 3
            ),
            horizontalArrangement = I.b_2.a(),
            verticalAlignment = o0.c_2.a_2.k
        ) {
            val loginText = Bh.c_2.F(2131886708)
            // Login link text, tagged with the "login" annotation
            val loginBuilder = Y0.b_2.b_3()
            // The "login" annotation is built from the builder's current length, which is 0 here
            // because the builder is fresh, so it begins at the start of the text.
            val loginAnnotation = Y0.b_2.b_3.a_2(Y0.D_2("login"), loginBuilder.a.length, 0, 4)
            loginBuilder.b.add(loginAnnotation)
            loginBuilder.c.add(loginAnnotation)
            val styleIndex = loginBuilder.g(
                Y0.A_2(
                    colors.primary, A4.U_2.i(15), null, null, null, null, null, 0L, null, null, null, 0L, null,
                    null, 65532
                )
            )
            // The try/finally pairs loginBuilder.f with the index returned by loginBuilder.g, even
            // if appending loginText throws.
            try {
                loginBuilder.d(loginText)
            } finally {
                loginBuilder.f(styleIndex)
            }
            loginBuilder.e()
            val loginAnnotated = loginBuilder.h()
            val loginStyle = Y0.J_2(colors.primary, A4.U_2.i(15), null, null, null, 0L, 0, 0L, 16777212)
            // remember keeps the same interaction source across recompositions, so the click
            // modifier is not given a new one on every pass.
            val interactionSource = remember { Ci.i_2.c() }
            X.c3_2.c(
                loginAnnotated,
                androidx.compose.foundation.e_2.a(
                    Ri.K_2.e(Modifier, R.f_2.a(8f)),
                    interactionSource,
                    X.o1_2.a(0.0F, 2, colors.accent, true),
                    false,
                    null,
                    TextClickLambda(loginAnnotated, 1, loginText, viewModel),
                    28
                ).scaledPaddingSymmetric(3f, 0.0F),
                0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                loginStyle
            )
        }
        AppSpacer(Modifier.scaledHeight(20f))
    }
}
