package app.di3

import android.content.Context
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.home.state.HomeState
import app.home.state.HomeViewModel
import app.projects.importing.ProjectListViewModel
import app.ui.content.ProjectHomeScreen
import app.user.remote.RemoteUserRepositoryImpl
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.veldelix.focs.FocsComponentImpl
import eventsystem.EventSystemViewModel
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * A fresh instance of the app's own Application over Robolectric's context, attached here so that its
 * onCreate does not run.
 */
fun appUnderTest(): BaseApplication = com.veldelix.focs.Application().apply {
    ReflectionHelpers.callInstanceMethod<Unit>(this, "attachBaseContext",
        ClassParameter.from(Context::class.java, ApplicationProvider.getApplicationContext<Context>()))
}

/** The remote user repository as the app's component builds it, over the stubs/ stand-ins. */
fun remoteUsers(application: BaseApplication) = RemoteUserRepositoryImpl(FirebaseAuth.getInstance(), FirebaseFirestore.getInstance(),
    FirebaseFunctions.getInstance(), FirebaseAnalytics.getInstance(application), FirebaseRemoteConfig.getInstance(), application)

/** The component that the manifest's Application built in its onCreate: the databases and view models the program uses. */
fun focsComponent() = (ApplicationProvider.getApplicationContext<Context>() as BaseApplication).generatedComponent() as FocsComponentImpl

/** Runs the main looper, where the view models publish their state, until the condition holds (five seconds at most). */
fun settle(condition: () -> Boolean) = repeat(500) {
    if (!condition()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(10) }
}

/** Installed apps are signed; Robolectric's package has no signing info, and the project list reads it. */
fun sign(context: Context) {
    shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).signingInfo =
        SigningInfo().also { shadowOf(it).setSignatures(arrayOf(Signature("0a0b0c"))) }
}

/** The projects home (ProjectHomeScreen) on a plain activity, with [projects] and the component's event view model. */
fun showProjectHome(
    component: FocsComponentImpl = focsComponent(),
    projects: ProjectListViewModel = component.viewModel("app.projects.importing.ProjectListViewModel", SavedStateHandle()) as ProjectListViewModel,
    events: EventSystemViewModel = component.viewModel("eventsystem.EventSystemViewModel", SavedStateHandle()) as EventSystemViewModel,
): ComponentActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get().apply {
    setContent {
        ProjectHomeScreen(rememberNavController(), mutableStateOf(false), projects, events, HomeViewModel(),
            mutableStateOf(HomeState()), mutableStateOf(emptyList()))
    }
}
