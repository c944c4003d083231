/*
 * Bundles many unrelated click handlers into one no-argument function class. The constructor fixes
 * an integer type and two untyped values. invoke then declares eleven local handlers and runs the
 * one chosen by type, casting the two values to the types that handler expects. The handlers send
 * events to view models, flip Compose state, start an activity, or launch an
 * ActivityResultLauncher. A wrong pairing of type and values is caught only when the click
 * happens, through a cast failure.
 */
package app.todo.view

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import block.project.BlockProjectState as BlockState
import block.project.BlockProjectEvent
import block.project.BlockProjectViewModel
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import app.menu.DropdownMenuModel
import app.pdf.viewmodel.PDFViewModel
import app.pdf.viewmodel.PdfEvent
import app.pdf.viewmodel.PdfState
import app.plans.viewmodel.PlanState
import app.projects.importing.ProjectListViewModel
import app.projects.importing.UiEvent
import app.chat.events.AiChatEvent
import app.chat.events.FilesState
import app.chat.events.FilesViewModel
import app.todo.viewmodel.TodoViewAction
import app.todo.viewmodel.TodoListViewModel
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import com.veldelix.focs.feature_focs.presentation.billing.fcoin_market.views.FCoinMarketActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Shared click handler; [type] selects which action runs on the two captured values.
class TodoItemAction(private val type : Int,
                     private val param1: Any,
                     private val param2: Any): () -> Unit {
    override fun invoke() {

        fun funcType0(param1: Any, param2: Any){
            val vm = param1 as TodoListViewModel
            val todo = param2 as Todo
            val id = todo.id!!

            vm.onEvent(TodoViewAction.ReorderSignal(true, id))
        }

        fun funcType1(param1: Any, param2: Any){
            val vm = param1 as EventSystemViewModel
            val model = param2 as Plan
            // The open signal is sent before AddItem, so the event screen is asked to open first
            // and is then given the plan id as a string.
            vm.onEvent(FocsEvent.OpenEventSignal)
            vm.onEvent(FocsEvent.AddItem(model.id.toString()))
        }

        fun funcType2(param1: Any, param2: Any){
            val vm = param1 as BlockProjectViewModel
            val newValue = param2 as MutableFloatState

            // Each click adds 10 until the value reaches 1430. For example, 1425 becomes 1435 and
            // 1435 is sent. Once the value is 1430 or more, clicks change nothing and send
            // nothing.
            if (newValue.floatValue < 1430f) {
                newValue.floatValue += 10f
                vm.handleEvent(BlockProjectEvent.ChangeTimeLimit((newValue.floatValue.toInt())))
            }
        }

        fun funcType3(param1: Any, param2: Any){
            // These generic casts check only that the values are MutableState, not the Boolean
            // type. A state of another type would fail later, on use.
            val p1 = param1 as MutableState<Boolean>
            val p2 = param2 as MutableState<Boolean>
            p1.value=false
            p2.value=false
        }

        fun funcType4(param1: Any, param2: Any){
            val p1 = param1 as ProjectListViewModel
            val launcher = param2 as ActivityResultLauncher<String>
            // The import method is set to "app" before the launcher starts, so the view model
            // already holds it when the result comes back.
            p1.onEvent(UiEvent.ImportMethodChange("app"))
            launcher.launch("fcs")
        }

        fun funcType5(param1: Any, param2: Any){
            // Type 5 expects a CoroutineScope and a BlockState, and launches one coroutine in that
            // scope per click.
            val p1 = param1 as CoroutineScope
            val p2 = param2 as BlockState
            p1.launch(block = {
                p2.run {  }
            })
        }

        fun funcType6(param1: Any, param2: Any){

            val viewModel = param1 as PDFViewModel
            val uiState = param2 as State<PdfState>

            // The new flag is the negation of the value read at click time, so each click toggles
            // text extraction.
            viewModel.handleUpdateEvent(
                PdfEvent.PDFExtractText(!uiState.value.isExtractText)
            )

        }

        fun funcType7(param1: Any, param2: Any){
            val p1 = param1 as Context
            val vm = param2 as ProjectListViewModel

            // The market activity is started first, and the insufficient-coin dialog is then
            // hidden through the view model.
            val intent = Intent(p1, FCoinMarketActivity::class.java)
            p1.startActivity(intent)
            vm.onEvent(UiEvent.InsufficientFCoinDialogSignal(false))
        }

        fun funcType8(param1: Any, param2: Any){
            val vm = param1 as DropdownMenuModel
            val jobDone = param2 as MutableState<Boolean>

            // jobDone is reset to false once the callback has run.
            vm.onClick.invoke()
            jobDone.value = false
        }

        fun funcType9(param1: Any, param2: Any){
            val vm = param1 as FilesViewModel
            val uiState = param2 as State<FilesState>


            // This toggles full screen the same way type 6 toggles extraction: it inverts the
            // current state value.
            vm.onEvent(AiChatEvent.IsFullScreen(!uiState.value.isFullScreen))
        }

        fun funcType10(param1: Any, param2: Any){
            val vm = param1 as State<PlanState>
            val showPlanHistoryDialog = param2 as MutableState<Boolean>

            // The dialog opens only when the plan is editable and planTypeSingle equals "custom".
            // This handler only ever sets the flag to true and never resets it.
            if (vm.value.editable) {
                if (vm.value.planTypeSingle == "custom") {
                    showPlanHistoryDialog.value = true
                }
            }
        }

        // Types 0 to 9 map one-to-one to their handlers. Any other value, such as 11 or -1, runs
        // type 10.
        when(this.type){
            0 -> funcType0(param1 = this.param1, param2 = this.param2)
            1 -> funcType1(param1 = this.param1, param2 = this.param2)
            2 -> funcType2(param1 = this.param1, param2 = this.param2)
            3 -> funcType3(param1 = this.param1, param2 = this.param2)
            4 -> funcType4(param1 = this.param1, param2 = this.param2)
            5 -> funcType5(param1 = this.param1, param2 = this.param2)
            6 -> funcType6(param1 = this.param1, param2 = this.param2)
            7 -> funcType7(param1 = this.param1, param2 = this.param2)
            8 -> funcType8(param1 = this.param1, param2 = this.param2)
            9 -> funcType9(param1 = this.param1, param2 = this.param2)
            else -> funcType10(param1 = this.param1, param2 = this.param2)

        }
    }
}
