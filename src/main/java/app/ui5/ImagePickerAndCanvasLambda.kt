/*
 * Packs two unrelated callbacks into one function object, with a mode that the chosen constructor
 * fixes. The constructor taking an activity, launcher and Uri state sets mode 0: invoke treats its
 * argument as a Boolean and, when it is true, creates an image Uri, stores it and starts the
 * camera with it. The constructor taking smiley, value and colors sets mode 1: invoke treats its
 * argument as a DrawScope and strokes a ring. Each constructor sets only the fields its mode reads
 * and nulls the rest, so the `!!` dereferences in invoke hold as long as mode and constructor
 * match.
 */
package app.ui5

import android.app.Activity
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import aichat.content.createImageUri
import aichat.content.launchCamera
import app.icons.ThemeColors

// mode 0 handles the camera permission result, mode 1 draws a ring on a Canvas
class ImagePickerAndCanvasLambda : (Any?) -> Unit {
    /**
     * Only 0 or 1 is ever assigned, and invoke sends every value other than 0 to the drawing
     * branch.
     */
    private val mode: Int
    private val activity: Activity?
    private val activityLauncher: ManagedActivityResultLauncher<Uri, Boolean>?
    private val imageUri: MutableState<Uri?>?
    private val smiley: MutableState<Boolean>?
    private val colors: ThemeColors?
    private val value: State<Float>?

    constructor(
        activity: Activity,
        activityLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
        imageUri: MutableState<Uri?>
    ) {
        mode = 0
        this.activity = activity
        this.activityLauncher = activityLauncher
        this.imageUri = imageUri
        this.smiley = null
        this.colors = null
        this.value = null
    }

    @Override
    override fun invoke(arg1: Any?) {
        when (mode) {
            0 -> {
                // A non-Boolean argument throws ClassCastException here, and false does nothing,
                // so imageUri keeps its previous value.
                if (arg1 as Boolean) {
                    val uri = createImageUri(activity!!)
                    // The new Uri goes into the shared state before the launch, so code reading
                    // imageUri after the camera result sees the same Uri that was handed to
                    // launchCamera.
                    imageUri!!.value = uri
                    launchCamera(imageUri.value, activityLauncher!!)
                }
            }
            else -> {
                val drawScope = arg1 as DrawScope
                // While smiley is false the ring is still drawn, but in Transparent, so it takes
                // no visible space rather than being skipped.
                val color = if (smiley!!.value) colors!!.primary() else androidx.compose.ui.graphics.Color.Transparent
                // The radius is half the shorter side, so a 200×120 canvas gives a radius of 60
                // around the default centre, and the stroke width is read from value on every
                // draw.
                drawScope.drawCircle(
                    color = color,
                    radius = drawScope.size.minDimension / 2,
                    style = Stroke(width = value!!.value)
                )
            }
        }
    }

    constructor(
        smiley: MutableState<Boolean>,
        value: State<Float>,
        colors: ThemeColors
    ) {
        mode = 1
        this.activity = null
        this.activityLauncher = null
        this.imageUri = null
        this.smiley = smiley
        this.colors = colors
        this.value = value
    }

}
