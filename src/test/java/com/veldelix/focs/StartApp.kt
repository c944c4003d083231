package com.veldelix.focs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Not a test: "mvn -B -Pstart install" runs it (see the start profile in app/pom.xml). Launches the
 * launcher activity of the merged manifest under Robolectric, prints what it shows, and saves
 * a screenshot.
 *   -Dstart.activity=<class>  launch this activity instead of the launcher one
 *   -Dstart.click=<text>,...  click the nodes with these texts first, in order
 *   -Dstart.out=<dir>         where semantics.txt and screenshot.png go
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val intent = System.getProperty("start.activity")?.takeIf { it.isNotBlank() }
            ?.let { Intent().setClassName(context, it) }
            ?: context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: error("no launcher activity in the merged manifest")
        val out = File(System.getProperty("start.out") ?: "target/start").apply { mkdirs() }
        println("== launching ${intent.component?.className}")
        // Installed apps are signed; Robolectric's package has no signing info, and the project list reads it.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).signingInfo =
            SigningInfo().also { shadowOf(it).setSignatures(arrayOf(Signature("0a0b0c"))) }
        ActivityScenario.launch<Activity>(intent).use { scenario ->
            compose.waitForIdle()
            System.getProperty("start.click")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }?.forEach {
                println("== clicking \"$it\"")
                compose.onNodeWithText(it).performClick()
                compose.waitForIdle()
            }
            val tree = compose.onRoot(useUnmergedTree = true).printToString(Int.MAX_VALUE)
            File(out, "semantics.txt").writeText(tree + "\n")
            println("== visible texts")
            texts(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode()).forEach { println("  $it") }
            println("== semantics tree")
            println(tree)
            val png = File(out, "screenshot.png")
            try {
                val image = compose.onRoot().captureToImage().asAndroidBitmap()
                png.outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("== screenshot (captureToImage) ${image.width}x${image.height}: ${png.absolutePath}")
            } catch (e: Throwable) {
                println("== captureToImage failed ($e); drawing the decor view instead")
                scenario.onActivity { activity ->
                    val v = activity.window.decorView
                    val bmp = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
                    v.draw(Canvas(bmp))
                    png.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    println("== screenshot (View.draw) ${bmp.width}x${bmp.height}: ${png.absolutePath}")
                }
            }
        }
    }

    private fun texts(node: SemanticsNode): List<String> {
        val own = buildList {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { add(it.text) }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { add(it.text) }
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { add("[$it]") }
        }
        return own + node.children.flatMap { texts(it) }
    }
}
