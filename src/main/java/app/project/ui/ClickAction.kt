/*
 * Packs several unrelated click handlers into one zero-argument function object. kind picks the
 * branch, and first and second are the values that branch casts to its own types. Each branch
 * reads or writes Compose state, sends an event to a view model, navigates or starts an activity.
 * The caller must pair kind with arguments of the types that branch expects, or invoke fails with
 * a ClassCastException. Any kind other than 0 to 5 falls into the route-based branch.
 */
package app.project.ui

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.blocker.viewmodel2.BlockerAction
import app.blocker.viewmodel2.GBlockerState as BlockerState
import app.blocker.viewmodel2.GBlockerViewModel
import app.home.state.HomeSignal
import app.home.state.HomeViewModel
import app.navigation.routes2.ScreenViewState
import app.notes.viewmodel.NoteEditorViewModel
import app.notes.viewmodel.NoteIntent
import app.notes.viewmodel.NoteState
import app.plans.viewmodel.PlanState
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.presentation.features.options.webview.views.WebViewActivity

// One class for several click handlers, chosen by kind.
class ClickAction(
    private val kind:Int,
    private val first:Any?,
    private val second:Any?):()->Unit
{
    // Same handler, with the captured values given in the other order.
    constructor(second:Any?, kind:Int, first:Any?, swapped:Boolean) : this(kind, first, second)

    override fun invoke()
    {
        when(kind)
        {
           0 ->
           {
               val state1= first as State<PlanState>
               val showEditPlanBigStepDialog1= second as MutableState<Boolean>

               // The edit dialog opens only for non-custom plan types; when the type is "custom"
               // the click does nothing.
               if(state1.value.planTypeSingle != "custom"){

                   showEditPlanBigStepDialog1.value = true
               }

           }
           1 ->
           {
               val returnImportedProjects1= first as (Int, Project)-> Unit
               val project1= second as Project
               
               // The project's id must be non-null or the !! throws. The id is passed separately
               // and also inside the project.
               returnImportedProjects1(project1.id!!, project1)

           }
           2 ->
           {
               val viewModelG1= second as GBlockerViewModel
               val state1= first as State<BlockerState>
               
               // Sends the negation of the current limit, so each click flips it from true to
               // false and back.
               viewModelG1.handleEvent(BlockerAction.ChangeNotificationLimit(!state1.value.notificationLimit))

           }
           3 ->
           {
               val showCommunityJoinDialog1= second as MutableState<Boolean>
               val navController1= first as NavHostController

               // The dialog is closed before navigating, and the route carries view=join and
               // back=true as query arguments.
               showCommunityJoinDialog1.value = false

               navController1.navigate(ScreenViewState.JoinComposeView.route + "?view=join&back=true")
           }
           4 ->
           {
               val activity1= first as Activity
               val title1= second as String
               val intent=Intent(activity1,WebViewActivity::class.java)

               // The web view activity receives the caller's title and a fixed URL as its two
               // extras.
               intent.putExtra("title",title1)
               intent.putExtra("url","https://app.example/privacy-policy/")
               activity1.startActivity(intent)

           }
           5 ->
           {
               val viewModel1= second as NoteEditorViewModel
               val state1= first as State<NoteState>

               // Flips preview the same way, from the current state value.
               viewModel1.onEvent(NoteIntent.Preview(!state1.value.preview))

           }
            else->
            {
                val navBackStackEntry1= first as State<NavBackStackEntry?>
                val viewModel1= second as HomeViewModel

                // A null back-stack entry gives a null route, which matches no case, so nothing
                // happens. The same is true for any route other than the four listed.
                val currentSecondLayerRouteKey = navBackStackEntry1.value?.destination?.route

                if(currentSecondLayerRouteKey == "projects"){

                    // Each known route sends the insert signal for its own section with the value
                    // true.
                    viewModel1.handleSignal(HomeSignal.OpenInsertProjectSignal(true))

                }
                else if(currentSecondLayerRouteKey == "notes"){

                    viewModel1.handleSignal(HomeSignal.OpenInsertNotesSignal(true))

                }
                else if(currentSecondLayerRouteKey == "plans"){

                    viewModel1.handleSignal(HomeSignal.OpenInsertPlansSignal(true))

                }
                else if(currentSecondLayerRouteKey == "ai_chats"){

                    viewModel1.handleSignal(HomeSignal.OpenInsertAIChatsSignal(true))

                }
            }
        }
    }
}
