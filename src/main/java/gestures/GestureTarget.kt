package gestures

import androidx.compose.ui.geometry.Offset

/** Written from its one caller, app.permission.ui.ProjectCallback: a target handed the offset of a pointer gesture. */
class GestureTarget(val onGesture: ((Offset) -> Unit)? = null)
