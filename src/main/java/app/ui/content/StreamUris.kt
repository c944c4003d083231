package app.ui.content

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.annotation.RequiresApi

/** The items of an ACTION_SEND_MULTIPLE share, or null when the intent carries none. */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
fun getStreamUris(intent: Intent): List<Parcelable>? =
    intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Parcelable::class.java)
