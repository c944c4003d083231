/*
 * Draws one of three screens chosen by kind: 1 shows the sign-up view, 0 shows the permission
 * control bar, and any other value shows a centred market panel with the user name and a single
 * chip. The three untyped constructor values are cast to whatever the chosen branch needs, so a
 * caller must pair each kind with matching values or the cast throws ClassCastException. invoke
 * runs the content with p2 cast to Composer and 0 as its Int argument; p1 and p3 are never read.
 */
package app.ui.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.veldelix.focs.R
import app.billing.FCoinMarketState
import app.billing.FCoinMarketViewModel
import app.buttons.chip
import app.compose.ClipModifierHelper
import androidx.navigation.NavHostController
import app.compose.ScrollState
import app.compose.focus.SignUpView
import app.forms.PermissionControlBar
import app.icons.ThemeColors
import app.join.JoinViewModel
import app.resources.getStringResource
import app.countries.styledText
import app.ui.screens.ClickAction

/** Holds several content lambdas in one class; [kind] selects the one that runs. */
class ComposeLambda(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?,
    private val third: Any?
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = (@Composable {
        when (kind) {
            1 -> {
                // second is cast once to reach uiState; that cast smart-casts the private val, so
                // it can then be passed as viewModel without a second cast.
                SignUpView(
                    finishOnSuccess = true,
                    navController = first as NavHostController,
                    uiState = (second as JoinViewModel).uiState,
                    viewModel = second,
                    scrollState = third as ScrollState
                )
            }

            0 -> {
                // first and third go in as MutableState so the bar can change them, while second
                // is passed only as its current Boolean, read here so this content recomposes when
                // it changes.
                @Suppress("UNCHECKED_CAST")
                PermissionControlBar(
                    first as MutableState<Boolean>,
                    (second as MutableState<Boolean>).value,
                    third as MutableState<Boolean>
                )
            }

            else -> {
                // The cast is unchecked, so the state's value type is not verified here, only when
                // uiState.value is read below.
                @Suppress("UNCHECKED_CAST")
                val uiState = first as State<FCoinMarketState>
                val colors = second as ThemeColors
                val viewModel = third as FCoinMarketViewModel
                Column(
                    modifier = ClipModifierHelper.padding(
                        Modifier.fillMaxSize(),
                        0.dp,
                        0.dp,
                        30.dp,
                        30.dp,
                        0.dp,
                        0.dp
                    ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Equal weights on this spacer and the one after the inner column split the
                    // spare height evenly, which keeps the inner column vertically centred;
                    // removing either one shifts it.
                    Spacer(modifier = Modifier.weight(1f))
                    Column(
                        modifier = ClipModifierHelper.symmetricPadding(
                            Modifier.wrapContentHeight(),
                            10.dp,
                            0.dp
                        ),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(
                            modifier = ClipModifierHelper.height(
                                Modifier,
                                10.dp
                            )
                        )

                        // Falls back to an empty string when user or userName is null, so no null
                        // reaches the text.
                        styledText(
                            modifier = Modifier,
                            text = uiState.value.user?.userName.orEmpty(),
                            fontSize = 20,
                            fontWeight = FontWeight.SemiBold,
                            color = colors.primary(),
                            maxLines = 3
                        )
                        Spacer(
                            modifier = ClipModifierHelper.height(
                                Modifier,
                                50.dp
                            )
                        )
                        val cont = getStringResource(
                            R.string.float_feature_crypto
                        )
                        val onColor = colors.textPrimary()
                        val offColor = colors.textSecondary()
                        chip(
                            ClipModifierHelper.width(
                                Modifier,
                                300.dp
                            ),
                            cont,
                            onColor,
                            true,
                            offColor,
                            fontSize = 22,
                            fontWeight = FontWeight.Thin,
                            verticalPadding = 5.dp,
                            cornerRadius = 8.dp,
                            onClick = remember(viewModel) {
                                // Remembered per viewModel, so the chip keeps the same click
                                // handler across recompositions until the view model changes.
                                ClickAction(viewModel, 4)
                            }
                        )
                    }
                    Spacer(modifier = Modifier.weight(1f))
                }

            }
        }
        // The lambda ends in Unit whichever branch ran, so invoke returns Unit for every kind.
        Unit
    } as (Composer, Int) -> Unit)(p2 as Composer, 0)
}
