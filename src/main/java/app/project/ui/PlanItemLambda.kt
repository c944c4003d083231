/*
 * Builds a composable block that explains a health permission and offers two full-width buttons.
 * The colors, context, view model and state passed in are captured when the lambda is created, so
 * every later run of the block uses those same objects. The first button hands the context to
 * openHealthConnect. The second hands the context and the plan state holder to openSettings.
 * Nothing here reads or changes state itself; all effects happen inside those view model calls on
 * click.
 */
package app.project.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.buttons.AppButton
import app.ui.components.AppText
import app.dimens.responsiveSidePadding
import app.dimens.spacerHeight
import app.icons.ThemeColors
import app.plans.viewmodel.PlanState
import app.todo.viewmodel.TodoListViewModel
import com.veldelix.focs.R

/**
 * The return value is a lambda, not drawn UI: the caller decides where to invoke it, and the
 * string resources are only resolved once it runs inside a composition.
 */
internal fun planItemLambda1(
    colors: ThemeColors,
    context: Context,
    plansViewModel: TodoListViewModel,
    uiState: State<PlanState>
): @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .responsiveSidePadding(10f, 5f, 10f, 10f)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.spacerHeight(5f))
        AppText(
            modifier = Modifier
                .responsiveSidePadding(0f, 0f, 5f, 5f)
                .wrapContentSize(),
            text = stringResource(R.string.health_permission_description),
            fontSize = 18,
            fontWeight = FontWeight.Normal,
            color = colors.primary,
            textAlign = TextAlign.Start,
            lineHeight = 25.sp
        )
        Spacer(modifier = Modifier.spacerHeight(15f))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AppButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.follow_healthConnect),
                backgroundColor = colors.buttonBackground,
                enabled = true,
                textColor = colors.buttonText,
                fontSize = 18,
                fontWeight = FontWeight.Medium,
                defaultElevation = 0.dp,
                pressedElevation = 4.dp,
                focusedElevation = 0.dp,
                cornerRadius = 5.dp,
                onClick = { plansViewModel.openHealthConnect(context) }
            )
            Spacer(modifier = Modifier.spacerHeight(15f))
            // This button shares the first button's background but uses the secondary text color.
            // It passes the State holder rather than uiState.value, so openSettings gets an object
            // it can read when it runs instead of a value fixed when the lambda was built.
            AppButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.setting_Check),
                backgroundColor = colors.buttonBackground,
                enabled = true,
                textColor = colors.buttonTextSecondary,
                fontSize = 18,
                fontWeight = FontWeight.Medium,
                defaultElevation = 0.dp,
                pressedElevation = 4.dp,
                focusedElevation = 0.dp,
                cornerRadius = 5.dp,
                onClick = { plansViewModel.openSettings(context, uiState) }
            )
        }
    }
}
