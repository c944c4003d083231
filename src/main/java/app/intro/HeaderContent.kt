package app.intro

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.icons.IconResource
import app.icons.LocalThemeColors
import app.ui.components.AppText
import com.veldelix.focs.R

/** The intro's header: the app's logo over its name. */
@Composable
fun HeaderContent() {
    Column(Modifier.fillMaxWidth().padding(10.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painterResource(IconResource.AppLogo.resId), stringResource(R.string.app_name), Modifier.size(60.dp))
        AppText(text = stringResource(R.string.app_name), fontSize = 20, fontWeight = FontWeight.Bold, color = LocalThemeColors.current.text)
    }
}
