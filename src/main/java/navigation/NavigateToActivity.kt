package navigation

import android.content.Context
import android.content.Intent

/** Starts the activity [activityClass]. */
fun navigateToActivity(context: Context, activityClass: Class<*>) {
    context.startActivity(Intent(context, activityClass))
}
