/*
 * Bundles further click handlers into one function object, with kind selecting a branch that casts
 * primary, secondary and extra to the types it needs. The three constructors differ only in how
 * they fill those slots. The first fixes kind 6, the second puts a view model in primary and a
 * mutable state in secondary, and the third sets every slot by name. The branches switch plan
 * types, send DeleteAccount, change AI model choices, reset search, adjust task counts, or open
 * subscription or sign-up screens. Any kind outside 0 to 7 runs the plan-creation branch.
 */
package app.project.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import app.datacontrol.FileImportEvent
import app.datacontrol.FileImportViewModel
import focs.explorer.viewmodel.SummaryAction
import focs.explorer.viewmodel.TodoDetailViewModel
import androidx.compose.ui.focus.FocusManager
import app.icons.IconResource
import app.notes.viewmodel.NoteEditorViewModel
import app.notes.viewmodel.NoteIntent
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlanState
import app.plans.viewmodel.PlansViewModel
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.todo.viewmodel.TodoListUiState
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction
import ai.chat.viewmodel.AiChatIntent
import ai.chat.viewmodel.AIChatsViewModel
import app.ui.insert.PlanCreationMethod
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.presentation.billing.subscription.views.SubscriptionActivity
import com.veldelix.focs.feature_focs.presentation.main.join.views.activity.JoinActivity
import eventsystem.EventSystemState

// One class for several handlers, chosen by kind.
class NavigationAction:()->Unit
{
    // Selects the branch in invoke; values outside 0 to 7 run the else branch.
    private val kind:Int
    // The type expected here differs per kind: a Context, Activity, PlansViewModel,
    // MutableIntState, FocusManager or event-system state.
    private val extra:Any?
    private val primary:Any?
    private val secondary:Any?

    constructor(viewModel:TodoListViewModel, context:Context, state:State<TodoListUiState>)
    {
        // This constructor serves only the subscription branch, so kind is fixed to 6 and the
        // context goes in extra.
        kind = 6
        extra = context
        primary = state
        secondary = viewModel
    }

    // Fits kinds whose branch expects a view model in primary and a MutableState in secondary,
    // such as 1, 2, 5 and 7.
    constructor(viewModel:ViewModel, mutableState:MutableState<*>, extra:Any?, kind:Int)
    {
        this.kind = kind
        primary = viewModel
        secondary = mutableState
        this.extra = extra
    }

    // General form for slot layouts the second constructor cannot take, such as kinds 0, 3, 4 and
    // the else branch.
    constructor(primary:Any?, kind:Int, extra:Any?, secondary:Any?)
    {
        this.kind = kind
        this.primary = primary
        this.extra = extra
        this.secondary = secondary
    }

    override fun invoke()
    {
        when(kind)
        {
            0->
            {
                val PlanViewModelState1= primary as State<PlanState>
                val viewModel1= extra as PlansViewModel
                val showDialog1= secondary as MutableState<Boolean>

                // Works as a toggle. A non-custom type switches to custom with the custom template
                // list. Otherwise the type is already custom, so the weekly test below always
                // holds and the type switches to weekly with the weekly template.
                if(PlanViewModelState1.value.planTypeSingle != "custom"){

                    viewModel1.onEvent(PlanIntent.ChangePlanType("custom"))
                    viewModel1.onEvent(PlanIntent.UpdateBigPlanList(PlanViewModelState1.value.templatePlanBigStepListLiveCustom))
                }
                else if(PlanViewModelState1.value.planTypeSingle != "weekly"){

                    viewModel1.onEvent(PlanIntent.ChangePlanType("weekly"))
                    viewModel1.onEvent(PlanIntent.UpdateBigPlanList(PlanViewModelState1.value.templatePlanBigStepListLiveWeekly))
                }

                // The dialog closes in both cases.
                showDialog1.value = false

            }
            1->{

                val AccountPreviewViewModelState1= primary as FileImportViewModel
                val state1= secondary as MutableState<Boolean>
                val activity1= extra as Activity

                // DeleteAccount is sent first, then the dialog is hidden and the activity
                // finished.
                AccountPreviewViewModelState1.onEvent(FileImportEvent.DeleteAccount)

                state1.value= false
                activity1.finish()
            }
            2->
            {
                val viewModel1= primary as AIChatsViewModel
                val state1= secondary as MutableState<String>
                val launcher1= extra as MutableIntState

                // The label and icon are set before the event is sent. The event carries a fixed
                // model identifier plus the label just written, read back from the state.
                state1.value= "DeepSeek V3"

                launcher1.intValue = IconResource.DeepSeekLogo.resId

                viewModel1.onEvent(AiChatIntent.ChangeChatAIModel("deepseek-chat",state1.value))

            }
            3->
            {
                val viewModel1= primary as AIChatsViewModel
                val footNoteOn1= extra as FocusManager
                val action1= secondary as SoftwareKeyboardController?

                viewModel1.onEvent(AiChatIntent.SearchText(""))
                viewModel1.onEvent(AiChatIntent.SearchSignal(false))

                // The search text is cleared and the search signal turned off before focus is
                // dropped. The keyboard is hidden only when a controller was given, since that
                // slot may be null.
                footNoteOn1.clearFocus()

                if(action1 !=null){
                    action1.hide()
                }
            }
            4->
            {
                val state1= primary as State<TodoListUiState>
                val eventSystemState1= extra as State<EventSystemState>
                val viewModelT1= secondary as TodoListViewModel

                val projectSingle = state1.value.projectSingle
                // Subtracts the last deletion count in place on the project held by the state,
                // then sends that same object for update. For example, 10 instant tasks with
                // lastDeleteSize 3 leaves 7.
                projectSingle.instantTaskNumber = projectSingle.instantTaskNumber - eventSystemState1.value.lastDeleteSize

                viewModelT1.onAction(TodoViewAction.UpdateProject(state1.value.projectSingle))
            }
            5->
            {
                val viewModel1= primary as NoteEditorViewModel
                val state1= secondary as MutableState<String>
                val launcher1= extra as MutableIntState

                // Same pattern as kind 2 but for the note editor: label, icon id, then the fixed
                // creation-model identifier.
                state1.value= "Gemini 2.5 Flash"

                launcher1.intValue = IconResource.GeminiLogo.resId

                viewModel1.onEvent(NoteIntent.ChangeCreationAIModel("gemini-2.5-flash-preview-05-20"))

            }
            6->
            {

                val context1= extra as Context
                val state1= primary as State<TodoListUiState>
                val viewModelT1= secondary as TodoListViewModel

                val intent= Intent(context1,SubscriptionActivity::class.java)
                // Extras are read from the state before the resets below clear it, so the activity
                // receives the current subscription type and back flag.
                intent.putExtra("intentSubscriptionType",state1.value.intentSubscriptionType)
                intent.putExtra("back",state1.value.backSubscriptionStatus)

                if(state1.value.intentSubscriptionType=="apex"){

                    // Only the "apex" type adds compulsoryApex=true.
                    intent.putExtra("compulsoryApex",true)
                }

                context1.startActivity(intent)

                // After launching, three actions reset the caller's state. The market intent is
                // cleared, the subscription intent is reset to false with an empty type and
                // back=true, and the insufficient-coin dialog is hidden.
                viewModelT1.onAction(TodoViewAction.FCoinMarketIntentClean)

                viewModelT1.onAction(TodoViewAction.SubscriptionIntent(false, intentType = "", back = true))

                viewModelT1.onAction(TodoViewAction.InsufficientFCoinDialogSignal(false))

            }
            7->
            {

                val viewModel1= primary as TodoDetailViewModel
                val state1= secondary as MutableState<String>
                val launcher1= extra as MutableIntState

                // Same pattern again for the summary mode: label, icon id, then the lowercase mode
                // string.
                state1.value= "ESSENCE"

                launcher1.intValue = IconResource.Essence.resId

                viewModel1.onEvent(SummaryAction.ChangeTodoCreationSummaryMode("essence"))

            }
            else ->
            {
                val PlanViewModelState1= primary as State<PlanState>
                val state1= secondary as Context
                val viewModel1= extra as PlansViewModel

                // Offline shows a short no-connection toast. Online with a user switches plan
                // creation to AI input. Online without a user opens the join screen in sign-up
                // view with back=false.
                if(PlanViewModelState1.value.networkStatus){

                    if(PlanViewModelState1.value.user!=null){

                        viewModel1.onEvent(PlanIntent.ChangePlanCreationMethod(PlanCreationMethod.AIInput))
                    }
                    else{

                        val intent=Intent(state1, JoinActivity::class.java)
                        intent.putExtra("view","signUp")
                        intent.putExtra("back", false)
                        state1.startActivity(intent)
                    }
                }
                else{
                    Toast.makeText(state1, state1.getString(R.string.no_connection), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
