/*
 * Provides the body of an animated-visibility block in two forms chosen by index. One form is the
 * login screen. The other is a centered screen with an image, a formatted count and a button that
 * finishes the activity. The three captured values stay untyped until composition, when the chosen
 * branch casts them. invoke wraps the branch in a composable lambda and casts it to a plain
 * (Composer, Int) function. It then calls that function with the composer and change flags it was
 * given, so the branch runs within the caller's composition.
 */
package app.join.di

import com.veldelix.focs.R
import androidx.compose.foundation.ScrollState
import androidx.navigation.NavHostController
import app.join.JoinViewModel
import app.compose.focus.LoginView
import app.icons.ThemeColors
import app.ui.buttons.AppButton
import app.ui.components.AppText
import app.ui.modifier.adaptiveHeight
import app.ui.modifier.adaptivePadding
import app.ui.modifier.adaptiveSize
import app.ui.modifier.adaptiveSymmetricPadding
import app.ui.modifier.adaptiveWidth
import app.util.formatValue
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import android.app.Activity

// The index selects the content; the captured values are read according to it.
class JoinViewContent(
    val first: Any,
    val index: Int,
    val second: Any,
    val third: Any
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        it: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        // Arguments are cast at composition time by index. Index 0 expects JoinViewModel, NavHostController,
        // ScrollState, and any other index expects State, ThemeColors, Activity. A mismatch throws
        // ClassCastException.
        (@Composable { when(index){
            // JoinNavContent uses this branch for its login screen, passing the view model,
            // onNavigate and onAction in that order.
            0->{
                val viewModel = first as JoinViewModel
                LoginView(
                    navController = second as NavHostController,
                    uiState = viewModel.uiState,
                    viewModel = viewModel,
                    scrollState = third as ScrollState
                )
            }
            else->{
               // first must be a State whose value is a Number. The text below truncates that
               // value with toInt, so a value of 12.9 is shown as the formatted form of 12.
               val state = first as State<*>
               val colors = second as ThemeColors
               val activity = third as Activity
               // Weighted spacers of equal weight sit above and below the inner column and split
               // the spare height evenly. This keeps the group vertically centered even though
               // this column fills the screen.
               Column(
                   modifier = Modifier
                       .fillMaxSize()
                       .adaptivePadding(start = 30.dp, end = 30.dp),
                   verticalArrangement = Arrangement.Center,
                   horizontalAlignment = Alignment.CenterHorizontally
               ) {
                   Spacer(modifier = Modifier.weight(1f))
                   // wrapContentHeight keeps this group only as tall as its image, text and
                   // button, which leaves the rest of the height to the two weighted spacers.
                   Column(
                       modifier = Modifier
                           .wrapContentHeight()
                           .adaptiveSymmetricPadding(horizontal = 10.dp),
                       verticalArrangement = Arrangement.Center,
                       horizontalAlignment = Alignment.CenterHorizontally
                   ) {
                       Spacer(modifier = Modifier.adaptiveHeight(10.dp))
                       Image(
                           modifier = Modifier.adaptiveSize(300.dp),
                           painter = painterResource(R.drawable.mil),
                           contentDescription = stringResource(R.string.ms)
                       )
                       Spacer(modifier = Modifier.adaptiveHeight(10.dp))
                       // The lambda is remembered per State object, so it is rebuilt only when a
                       // different State is passed. Invoking it reads state.value during
                       // composition, which makes this text recompose whenever that value changes.
                       val value = remember(state) { { state.value } }
                       // The formatted integer is passed as the format argument of R.string.ms1. A
                       // value that is not a Number makes the cast throw ClassCastException.
                       AppText(
                           modifier = Modifier,
                           text = stringResource(R.string.ms1, formatValue((value.invoke() as Number).toInt())),
                           fontSize = 20,
                           fontWeight = FontWeight.SemiBold,
                           color = colors.textColor(),
                           textAlign = TextAlign.Center
                       )
                       Spacer(modifier = Modifier.adaptiveHeight(50.dp))
                       // The label comes from a raw resource id. The click handler is remembered
                       // per Activity, so pressing the button calls finish on the activity
                       // captured in third.
                       AppButton(
                           text = stringResource(2131886258),
                           backgroundColor = colors.buttonColor(),
                           contentColor = colors.buttonTextColor(),
                           modifier = Modifier.adaptiveWidth(300.dp),
                           enabled = true,
                           fontSize = 22,
                           fontWeight = FontWeight.Bold,
                           contentPadding = 5.dp,
                           cornerRadius = 8.dp,
                           onClick = remember(activity) { { activity.finish() } }
                       )
                   }
                   // This spacer pairs with the one above the inner column. Removing either one
                   // pushes the group toward the edge where that spacer was.
                   Spacer(modifier = Modifier.weight(1f))
               }
            }
        } } as (Composer, Int) -> Unit)(composer, changed)

    }

}
