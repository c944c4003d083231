/*
 * Shows the signed-in user's account row: a free or premium icon, the name, the email and a
 * renewal line. Tapping the row hands off to AppSettingsOrSubscriptionAction. The premium icon can
 * follow the account fields or a premium flag read once, on first composition, from encrypted
 * shared preferences. Helper actions are wrapped in remember so that recomposition reuses them.
 * The renewal text comes from calling the remembered SwitchAction during composition, and a faint
 * divider closes the row.
 */
package app.account.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.blocker.timelimit.SettingsActions
import app.blocker.timelimit.SwitchAction
import app.countries.styledText
import app.icons.IconResource
import app.icons.ThemeLocals
import app.modifiers.paddingHorizontal
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import app.projects.importing.ProjectState
import app.serial.DividerComposable
import app.ui.actions.AppSettingsOrSubscriptionAction
import androidx.compose.ui.text.font.FontWeight
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.user.Rules
import com.veldelix.focs.feature_focs.domain.model.user.User

@Composable
fun SubscriptionDetails(userDetails: User, ruleDetail: Rules, projectState: MutableState<ProjectState>) {

        val userEmail = userDetails.email

        val colors = ThemeLocals.colors.current
        val context = LocalContext.current

        // EncryptedSharedPreferences encrypts keys with AES256-SIV and values with AES256-GCM
        // under a master key kept in the Android Keystore. Because remember takes no keys, the
        // file is opened and read only on first composition. Later writes to is_premium or changes
        // in network status do not refresh the flag.
        val premiumPreferences = remember {
                val encryptedPreferences = EncryptedSharedPreferences.create(
                        "premium_preferences",
                        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                        context,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
                val isPremiumUser = encryptedPreferences.getBoolean("is_premium", false)
                val userEmail = encryptedPreferences.getString("user_email", null)

                // The stored flag counts only while offline. For example, is_premium true with
                // networkStatus true yields false.
                mutableStateOf(isPremiumUser && !projectState.value.networkStatus)
        }

        // Remembered so the ripple's press state survives recomposition instead of resetting.
        val interactionSource = remember {
                MutableInteractionSource()
        }

        val interactionSourceAlt = remember {
                MutableInteractionSource()
        }

        // Keyed on user and context, so a new user object creates a new SwitchAction. It is
        // invoked below to produce the renewal date.
        val getRenewDate = remember(userDetails, context) { SwitchAction(2, userDetails, context) }

        val settingsAction = remember(userDetails, ruleDetail) { SettingsActions(4, userDetails, ruleDetail) }

        val isLifetime = remember(projectState.value.user) {
                mutableStateOf(if(projectState.value.user == null) premiumPreferences.value else {
                        projectState.value.user?.zenithSubscription?: false
                })
        }

        val isDifferentEmail = remember {
                mutableStateOf(false)
        }
        Column(modifier = Modifier){
                Row(
                        Modifier.clickable(
                                interactionSource = interactionSource,
                                indication = ripple(bounded = true, color = colors.rippleColor),
                                onClick = remember(context) { AppSettingsOrSubscriptionAction(context, 1) as () -> Unit }
                        ).paddingHorizontal(10.dp),
                        verticalAlignment = Alignment.CenterVertically
                ) {
                        // Free-tier icon unless the account or the stored premium flag shows a subscription
                        if((projectState.value.user == null || (projectState.value.user?.zenithSubscription == false && projectState.value.user?.lifetime == false)) && !premiumPreferences.value){
                                Image(
                                        painterResource(IconResource.Free.drawableId),
                                        stringResource(2131887086),
                                        Modifier.scaledSize(50).scaledPadding(end = 8.dp)
                                )
                        }else{
                                // Reached, for example, when zenithSubscription is true, when
                                // lifetime is true while zenithSubscription is false, or when user
                                // is null but the stored premium flag is set.
                                Image(
                                        painterResource(IconResource.Premium.drawableId),
                                        stringResource(2131887086),
                                        Modifier.scaledSize(50).scaledPadding(end = 8.dp)
                                )
                        }
                        // Weight 1f gives the text column all the row width left after the 50-unit
                        // icon and its end padding.
                        Column(Modifier.weight(1f).scaledPadding(end = 10.dp)) {
                                // The name may wrap over any number of lines, while the email
                                // below is cut to one line.
                                styledText(
                                        modifier = Modifier.scaledPadding(top = 2.dp),
                                        text = userDetails.userName,
                                        color = colors.textSecondary,
                                        maxLines = Int.MAX_VALUE,
                                        fontSize = 17,
                                        fontWeight = FontWeight.SemiBold
                                )
                                styledText(
                                        modifier = Modifier.scaledPadding(top = 5.dp),
                                        text = userEmail,
                                        color = colors.textSecondary,
                                        maxLines = 1,
                                        fontSize = 16,
                                        fontWeight = FontWeight.Medium
                                )
                                // A missing renewal date becomes an empty string. Lifetime users
                                // get the lifetime label appended after " + ". The line turns
                                // danger-colored only when hanging equals true.
                                styledText(
                                        text = if(userDetails.lifetime) stringResource(R.string.your_renew_date_is, getRenewDate() ?: "") + " + " + context.getString(R.string.lifetime_subscription) else stringResource(R.string.your_renew_date_is, getRenewDate() ?: ""),
                                        color = if (userDetails.hanging == true) colors.danger else colors.textSecondary,
                                        fontSize = 12,
                                        fontWeight = FontWeight.Bold
                                )
                        }
                }
                // The same faint one-unit divider used below the other account rows.
                DividerComposable(Modifier.scaledHeight(1).fillMaxWidth().background(colors.divider.copy(alpha = 0.2f)))
             }
        }
