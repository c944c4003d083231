package app.window

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** The activity whose window the screen draws in and whose insets it reads. */
@Composable
fun rememberInsetsWindow(activity: Activity): Activity? = remember(activity) { activity }
