package app.projects.dialog

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A measured height reaches its state in dp: on a screen of density 2, 420 px are 210 dp. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
class MultiStateSetterLambdaTest {
    @Test
    fun aMeasuredHeightIsStoredInDp() {
        val height = mutableStateOf<Any?>(null)
        MultiStateSetterLambda(2, height)(IntSize(300, 420))
        assertEquals(210.dp, height.value)
    }
}
