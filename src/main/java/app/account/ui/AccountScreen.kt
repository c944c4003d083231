/*
 * Picks the account row from shared project state: subscription details when online with user and
 * rules loaded, a sign-in chip when online without them, and an upgrade promo when offline. Size
 * changes between rows animate over 300 ms.
 */
package app.account.ui

import androidx.navigation.NavHostController
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import app.projects.importing.ProjectState

@Composable
fun AccountScreen(navController: NavHostController, projectState: MutableState<ProjectState>, openDropDownMenu: MutableState<Boolean>) {
    Column(Modifier.animateContentSize(tween(durationMillis = 300))){
        if (projectState.value.networkStatus) {
            if (projectState.value.user != null && projectState.value.rules != null) {
                // The non-null assertions rely on the null check just above.
                SubscriptionDetails(projectState.value.user!!, projectState.value.rules!!, projectState)
            } else {
                LoginButton(navController, openDropDownMenu)
            }
        } else {
            UpgradePromo()
        }
    }
}
