package responsive

import androidx.compose.runtime.Composable

/** True on a phone-sized screen: the file cards draw their smaller layout there. */
@Composable
fun isPhoneLayout(): Boolean = !app.ui.isTablet()
