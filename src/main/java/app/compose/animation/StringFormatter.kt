package app.compose.animation

import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle

/**
 * Small text helpers shared by the screens: toasts, messages joined to a prefix, logging, starting
 * an activity and string resources read in composition.
 */
object StringFormatter {

    @JvmStatic
    fun showToast(context: Context, messageRes: Int, resources: Context, duration: Int) {
        Toast.makeText(context, resources.getString(messageRes), duration).show()
    }

    @JvmStatic
    fun showMessage(context: Context, messageRes: Int, resources: Context, duration: Int) {
        showToast(context, messageRes, resources, duration)
    }

    @JvmStatic
    fun concat(prefix: String, value: String?): String = prefix + value

    @JvmStatic
    fun format(prefix: String, value: String?): String = prefix + value

    @JvmStatic
    fun log(prefix: String, message: Any?, tag: String) {
        Log.d(tag, prefix + message)
    }

    @JvmStatic
    fun logError(prefix: String, message: Any?, tag: String) {
        Log.e(tag, prefix + message)
    }

    @JvmStatic
    fun startActivity(context: Context, activity: Class<*>) {
        context.startActivity(Intent(context, activity))
    }

    @JvmStatic
    fun start(context: Context, activity: Class<*>) {
        startActivity(context, activity)
    }

    @Composable
    fun getString(id: Int): String = stringResource(id)

    @Composable
    fun styledStringResource(id: Int): AnnotatedString = AnnotatedString(stringResource(id))

    fun createTextStyle(color: Color): TextStyle = TextStyle(color = color)
}
