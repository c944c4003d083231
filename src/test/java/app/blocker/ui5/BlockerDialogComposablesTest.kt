package app.blocker.ui5

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The blocker list's held spacer lambdas: each composes its content inside a list item. */
@RunWith(RobolectricTestRunner::class)
class BlockerDialogComposablesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theToolbarAndDialogLambdasComposeInAListItem() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            LazyColumn(Modifier.testTag("list")) {
                item {
                    (BlockerDialogComposables.toolbarLambda as ComposableLambda).invoke(this, currentComposer, 0)
                    (BlockerDialogComposables.dialogLambda as ComposableLambda).invoke(this, currentComposer, 0)
                }
            }
        }
        compose.onNodeWithTag("list").assertIsDisplayed()
    }
}
