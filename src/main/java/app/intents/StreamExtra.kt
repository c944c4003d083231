package app.intents

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.annotation.RequiresApi

/** The item of an ACTION_SEND share, or null when the intent carries none. */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
fun getStreamExtra(intent: Intent): Parcelable? =
    intent.getParcelableExtra(Intent.EXTRA_STREAM, Parcelable::class.java)
