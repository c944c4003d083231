package app.ui5

import app.ui.modifier.adaptiveBorder
import app.ui.modifier.adaptiveEdgePadding
import app.ui.modifier.adaptiveHeight
import app.ui.modifier.adaptivePadding
import app.ui.modifier.adaptiveSize
import app.ui.modifier.adaptiveWidth
import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.ui.components.AppText
import theme.AppIcons
import app.icons.LocalThemeColors
import app.icons.ThemeColors
import app.todo.viewmodel.TodoListUiState
import app.todo.viewmodel.TodoListViewModel

@Composable
@JvmName("ProfileActionButton")
fun ProfileActionButton(
    iconResId: Int,
    methodName: String,
    colors: ThemeColors,
    fillWidth: Boolean = false,
    hasBorder: Boolean = false,
    checkSubscription:Boolean = false,
    borderColor: Color = LocalThemeColors.current.borderColor.copy(alpha = 0.5f),
    state: State<TodoListUiState?>? = null,
    viewModel: TodoListViewModel? = null,
    iconSize: Dp = 40.dp,
    enabled: Boolean = false,
    onClick: () -> Unit
) {
    // The interaction source is remembered so the ripple keeps its state across recompositions of
    // this button.
    val interactionSource = remember { MutableInteractionSource() }
    val context = LocalContext.current
    // Premium flag and e-mail cached in encrypted preferences
    val (premiumInfo, setPremiumInfo) = remember {
        // getOrCreate creates the AES-256-GCM master key in the Android keystore on first use and
        // returns the same alias afterwards.
        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        val prefs = EncryptedSharedPreferences.create(
            "premium_preferences",
            masterKeyAlias,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        val isPremium = prefs.getBoolean("is_premium", false)
        val userEmail = prefs.getString("user_email", null)
        mutableStateOf(Pair(isPremium, userEmail))
    }
    // The gate is rebuilt whenever any key changes, so a new onClick lambda or a different state
    // object gives a new gate. The clickable below always receives the current one.
    val gate = remember(state, checkSubscription, onClick, viewModel, context, premiumInfo) {
        SubscriptionGate(checkSubscription, state, onClick, viewModel, context, premiumInfo)
    }
    Box(contentAlignment = Alignment.Center) {
        // With fillWidth the column wraps its content; otherwise it gets a fixed adaptive width of
        // 100 dp. Clipping before the border and clickable keeps both the ripple and the border
        // inside the 10 dp rounded corners.
        Column(
            modifier = (if (fillWidth) Modifier.wrapContentWidth() else Modifier.adaptiveWidth(100.dp))
                .clip(RoundedCornerShape(10.dp))
                .then(
                    if (hasBorder) Modifier.adaptiveBorder(2.dp, borderColor, RoundedCornerShape(10.dp))
                    else Modifier
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(color = colors.rippleColor),
                    onClick = gate
                )
                .adaptivePadding(horizontal = 5.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(iconResId),
                contentDescription = stringResource(2131886824, methodName),
                modifier = Modifier.adaptiveSize(iconSize).adaptivePadding(horizontal = 5.dp),
                // When set, the icon keeps its own colors
                tint = if (enabled) Color.Unspecified else colors.textColor
            )
            AppText(
                text = methodName,
                fontSize = 15,
                fontWeight = FontWeight.Medium,
                color = colors.textColor,
                textAlign = TextAlign.Center
            )
        }
        // The badge is drawn only on gated buttons. It is pinned to the box's top end corner and
        // shifted 10 dp inward and 5 dp down, so it overlaps the button's edge.
        if (checkSubscription) {
            AppText(
                modifier = Modifier
                    .offset(x = (-10).dp, y = 5.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(colors.badgeBackground)
                    .align(Alignment.TopEnd)
                    .adaptivePadding(horizontal = 4.dp),
                text = "",
                fontSize = 12,
                fontWeight = FontWeight.Bold,
                color = colors.badgeText
            )
        }
    }
}


@Composable
fun ProfileContent(
    viewModel: TodoListViewModel?,
    uiState: State<TodoListUiState>
) {

    val colors = LocalThemeColors.current
    // The hosting context must be an Activity, because the cast throws otherwise. The activity is
    // needed by selectAITodoMethod.
    val activity = LocalContext.current as Activity


    // The handler exists only while the method choice is shown. In every other creation method,
    // back presses go to the next handler.
    if (uiState.value.creationMethod == CreationMethod.SelectTodoMethod) {
        BackHandler { viewModel?.cancelCreateAITodoList() }
    }


    Column(
        modifier = Modifier.background(colors.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppText(
            modifier = Modifier
                .adaptiveEdgePadding(start = 10.dp, top = 10.dp)
                .wrapContentWidth(Alignment.CenterHorizontally),
            text = stringResource(2131886140),
            fontSize = 18,
            color = colors.textColor,
            textAlign = TextAlign.Center
        )
        // Divider line
        Spacer(Modifier.adaptiveHeight(0.5.dp).fillMaxWidth().background(colors.divider))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .adaptivePadding(horizontal = 16.dp)
                .adaptiveEdgePadding(top = 20.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // Neither button sets checkSubscription, so each gate calls onClick at once. With a
            // null view model, a tap does nothing.
            ProfileActionButton(
                iconResId = AppIcons.ManualTodo.resId,
                methodName = stringResource(2131886346),
                colors = colors,
                onClick = { viewModel?.selectManualTodoMethod() }
            )
            // uiState.value is read at click time, so the view model gets the latest state rather
            // than the state from the last composition.
            ProfileActionButton(
                iconResId = AppIcons.AiTodo.resId,
                methodName = stringResource(2131886356),
                colors = colors,
                onClick = { viewModel?.selectAITodoMethod(uiState.value, activity) }
            )
        }
    }
    }

/** [ProfileActionButton] as the restore sheet names its parts: [buttonWidth] sizes the icon, [isEnabled] keeps its colours. */
@Composable
fun ProfileActionButton(icon: Int, title: String, colors: ThemeColors, isEnabled: Boolean, buttonWidth: Dp, onClick: () -> Unit) =
    ProfileActionButton(icon, title, colors, iconSize = buttonWidth, enabled = isEnabled, onClick = onClick)
