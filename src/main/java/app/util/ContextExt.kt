package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Starts the given activity; outside an activity the intent gets a new task. */
fun openActivity(context: Context, activityClass: Class<*>) {
    val intent = Intent(context, activityClass)
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
