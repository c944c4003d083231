package app.overlay

import android.content.Context

/** The context whose private files hold the parts of a background task file. */
class OverlayCallbackHolder(val context: Context)
