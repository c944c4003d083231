package app.intro

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import app.navigation.routes2.ScreenViewState
import intro.viewmodel.IntroUiState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IntroPrefsSaverTest {
    @Navigator.Name("screen")
    class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val intro = ScreenViewState.IntroComposeView.key
    private val join = "${ScreenViewState.JoinComposeView.key}?view={view}&back={back}"
    private val navController = NavHostController(context).apply {
        val screens = ScreenNavigator().also { navigatorProvider.addNavigator(it) }
        graph = createGraph(intro) { listOf(intro, join).forEach { destination(NavDestinationBuilder(screens, it)) } }
    }

    @Test
    fun completingTheIntroSavesBothFlagsAndOpensJoinInPlaceOfTheIntro() = runBlocking {
        IntroPrefsSaver(mutableStateOf(IntroUiState(isCompleted = false)), context, mutableStateOf(true), navController)
        assertFalse(context.getSharedPreferences("intro_screen_pref", 0).contains("has_seen_intro"))
        assertEquals(intro, navController.currentDestination!!.route)

        IntroPrefsSaver(mutableStateOf(IntroUiState(isCompleted = true)), context, mutableStateOf(true), navController)
        assertTrue(context.getSharedPreferences("agreement_pref", 0).getBoolean("has_accepted_agreement", false))
        assertTrue(context.getSharedPreferences("intro_screen_pref", 0).getBoolean("has_seen_intro", false))
        val entry = navController.currentBackStackEntry!!
        assertEquals(join, entry.destination.route)
        assertEquals("join", entry.arguments!!.getString("view"))
        assertNull(navController.previousBackStackEntry)
    }
}
