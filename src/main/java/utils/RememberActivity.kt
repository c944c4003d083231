package utils

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable

/** The activity behind the context, looked up once per context. */
@Composable
fun rememberActivity(context: Context): Activity? = app.util.rememberActivity(context)
