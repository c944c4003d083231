package app.ui.common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.core.content.IntentCompat
import app.ui.modifier.scaledPadding

/**
 * Hands an image that another app shared into this screen's activity to [onPicked], with its
 * address as the path; the shared image is taken once.
 */
@Composable
fun MediaPickerEffect(onPicked: (Uri, String) -> Unit) {
    val intent = (LocalContext.current as? Activity)?.intent
    LaunchedEffect(intent) {
        if (intent?.action == Intent.ACTION_SEND && intent.type?.startsWith("image/") == true) {
            val uri = IntentCompat.getParcelableExtra(intent, Intent.EXTRA_STREAM, Uri::class.java) ?: return@LaunchedEffect
            intent.removeExtra(Intent.EXTRA_STREAM)
            onPicked(uri, uri.toString())
        }
    }
}

fun Modifier.scaledInnerPadding(all: Dp): Modifier = scaledPadding(all)
