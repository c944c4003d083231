/*
 * Packs one of several click actions into a single Function0<Unit>, so Compose callers can pass it
 * where a no-argument lambda is expected. A constructor stores an integer kind and up to three
 * untyped values. invoke switches on kind, casts those values back to the types that branch
 * expects, and then sends intents to view models, changes Compose state, saves a preference or
 * shows a toast. Kind 2 and the else branch have their own constructors. The other kinds come from
 * the generic view-model constructor, and its arguments must match what the chosen branch casts
 * to, or invoke throws ClassCastException.
 */
package app.navigation

import ai.chat.viewmodel.AiChatIntent
import ai.chat.viewmodel.AIChatsViewModel as AiChatViewModel
import android.content.Context
import android.widget.Toast
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import app.data.files.FileRecord
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.icons.IconResource.ClaudeLogo
import app.icons.IconResource.GeminiLogo
import app.compose.animation.StringFormatter
import app.notes.viewmodel.NoteEditorViewModel
import app.notes.viewmodel.NoteIntent
import androidx.compose.ui.focus.FocusManager
import app.plans.viewmodel.PlanState
import app.projects.importing.ProjectListViewModel
import app.projects.importing.UiEvent
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.veldelix.focs.R
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent

/**
 * Click handler whose action is selected by [kind]; [primary], [secondary] and [tertiary]
 * hold the values that action works on.
 */
class ActionHandler private constructor(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
           ) : Function0<Unit> {

              /**
               * The primary constructor is private and the other two fix kinds 2 and 7, so this is
               * the only way to reach kinds 0, 1, 3, 4, 5 and 6. The view model becomes primary,
               * and secondary and tertiary must have the types the matching branch casts to. For
               * example, EventDialogPlan passes the plan-list state and event-system state with
               * kind 0.
               */
              constructor(
                          viewModel: ViewModel,
                          secondary: Any?,
                          tertiary: Any?,
                          kind: Int,
                         ) :
            this(
                 kind = kind,
                 primary = viewModel,
                 secondary = secondary,
                 tertiary = tertiary
                )

              /**
               * Fixes kind 2. showDialog is stored in primary and isAgreementChecked in secondary,
               * the reverse of the parameter order, and branch 2 reads them back the same way.
               */
              constructor(
                          isAgreementChecked : MutableState<Boolean>,
                          showDialog: MutableState<Boolean>,
                          context: Context,
                         ) :
            this(
                 kind = 2,
                 primary = showDialog,
                 secondary = isAgreementChecked,
                 tertiary = context
                )

              /**
               * Fixes kind 7, which has no branch of its own and so runs the else branch.
               * dateIndex is stored in tertiary and showLoading in secondary, matching the casts
               * there.
               */
              constructor(numberOfDates: MutableIntState, dateIndex: MutableIntState, showLoading: MutableState<Boolean>) : this(
                                                                                                                                           kind = 7,
                                                                                                                                           primary = numberOfDates,
                                                                                                                                           secondary = showLoading,
                                                                                                                                           tertiary = dateIndex
                                                                                                                                          )


              /**
               * Runs on each click. Nothing is cached between calls, so every invocation reads the
               * current values of the held states.
               */
              override fun invoke() {
                                   when (kind) {

                                                0 -> {
                                                       val eventSysetmViewmodel = primary as EventSystemViewModel
                                                       val planListState = secondary as MutableState<PlanState>
                                                       val eventSystemState = tertiary as State<EventSystemState>
                                                       // The start event is sent before the delete request,
                                                       // so the view model sees processing begin before it
                                                       // receives the live plan list and the event-id list.
                                                       // Both lists are read at click time.
                                                       eventSysetmViewmodel.onEvent(FocsEvent.StartEventProcess())
                                                       eventSysetmViewmodel.onEvent(FocsEvent.DeletePlanAll(planListState.value.planListLive, eventSystemState.value.eventList))
                                                     }
                                                1 -> {
                                                       val viewModel = primary as ProjectListViewModel
                                                       val focusManager = secondary as FocusManager
                                                       val keyboardController = tertiary as SoftwareKeyboardController?
                                                       viewModel.onEvent(UiEvent.SearchText(""))
                                                       // Clears the query, then turns the search signal
                                                       // off, and only after that drops focus and hides the
                                                       // keyboard.
                                                       viewModel.onEvent(UiEvent.SearchSignal(false))
                                                       focusManager.clearFocus()
                                                       // The keyboard controller may be null, and then only
                                                       // the search reset and focus clearing take effect.
                                                       keyboardController?.hide()

                                                     }
                                                2 -> {
                                                       val isAgreementChecked = secondary as MutableState<Boolean>
                                                       val showDialog = primary as MutableState<Boolean>
                                                       val context = tertiary as Context
                                                       // Toggles rather than sets. If the box was unchecked
                                                       // it becomes checked, the dialog closes and true is
                                                       // saved; a later click in the same way saves false.
                                                       isAgreementChecked.value = !isAgreementChecked.value
                                                       showDialog.value = false
                                                       val isAgreementCheckedSaved = isAgreementChecked.value // Get the current state
                                                       // The core-ktx edit extension applies the change
                                                       // asynchronously by default. Any reader of this flag
                                                       // must use this preferences file name and key.
                                                       context.getSharedPreferences("agreement_pref", Context.MODE_PRIVATE).edit { putBoolean("has_accepted_agreement", isAgreementCheckedSaved) }
                                                     }

                                                3 -> {
                                                       val aiChatViewModel = primary as AiChatViewModel
                                                       val selectedModel = secondary as MutableState<String>
                                                       val selectedIcon = tertiary as MutableIntState
                                                       // Display name and icon are set first. The intent
                                                       // then carries the fixed model id together with
                                                       // selectedModel.value, which at this point is the
                                                       // display name just assigned.
                                                       selectedModel.value = "Claude Sonnet 4"
                                                       selectedIcon.intValue = ClaudeLogo.resId
                                                       aiChatViewModel.onEvent(AiChatIntent.ChangeModel("claude-sonnet-4-20250514", selectedModel.value))
                                                     }
                                                4 -> {
                                                       val noteEditorViewModel = primary as NoteEditorViewModel
                                                       val focusManager = secondary as FocusManager
                                                       val keyboardController = tertiary as SoftwareKeyboardController?
                                                       noteEditorViewModel.onEvent(NoteIntent.SearchText(""))
                                                       // Follows the same order as branch 1, but sends the
                                                       // note editor's own intents.
                                                       noteEditorViewModel.onEvent(NoteIntent.SearchSignal(false))
                                                       focusManager.clearFocus()
                                                       keyboardController?.hide()
                                                     }
                                                5 -> {
                                                       val eventSystemViewModel = primary as EventSystemViewModel
                                                       val fileToDelete = secondary as FileRecord
                                                       val context = tertiary as Context
                                                       // The open signal is sent in both cases, even when
                                                       // the file is already deleted and only the toast
                                                       // follows.
                                                       eventSystemViewModel.onEvent(FocsEvent.OpenEventSignal)
                                                       // Only a file that is not deleted is queued, under
                                                       // its rowId converted to a string. A deleted file
                                                       // must be restored first, as the toast tells the
                                                       // user.
                                                       if (!fileToDelete.isDeleted) {
                                                              eventSystemViewModel.onEvent(FocsEvent.AddItem(fileToDelete.rowId.toString()))
                                                            }
                                                       else {

                                                              StringFormatter.showToast(context, R.string.please_restore_file_before_deleting_it, context, Toast.LENGTH_LONG)
                                                            }
                                                     }

                                                6 -> {
                                                       val todoListViewModel = primary as TodoListViewModel
                                                       // Unlike branch 3, the name state here is nullable,
                                                       // and the model change goes through aiRepository on
                                                       // the to-do view model instead of onEvent.
                                                       val selectedModel = secondary as MutableState<String?>
                                                       val selectedIcon = tertiary as MutableIntState
                                                       selectedModel.value = "Gemini 2.5 Pro"
                                                       selectedIcon.intValue = GeminiLogo.resId
                                                       todoListViewModel.aiRepository(TodoViewAction.ChangeTodoCreationAIModel("gemini-2.5-pro-preview-06-05"))
                                                     }

                                                else -> {
                                                         // Steps the counter back by one. When it drops below
                                                         // zero, it wraps to 11 and moves dateIndex back one
                                                         // step. For example, numberOfDates 0 and dateIndex 3
                                                         // become 11 and 2, while 5 simply becomes 4.
                                                         // dateIndex has no lower bound here.
                                                         val numberOfDates = primary as MutableIntState
                                                         val dateIndex = tertiary as MutableIntState
                                                         val showLoading = secondary as MutableState<Boolean>
                                                         numberOfDates.intValue--
                                                         if (numberOfDates.intValue < 0) {
                                                                       numberOfDates.intValue = 11
                                                                       dateIndex.intValue--
                                                                     }
                                                         // Loading is flagged on every call, whether or not a
                                                         // wrap happened.
                                                         showLoading.value = true
                                                       }
                                 }
                       }
            }
