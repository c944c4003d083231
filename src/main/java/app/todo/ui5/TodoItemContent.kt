package app.todo.ui5

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import eventsystem.EventSystemState
import events.EventSystemViewModel
import app.chat.events.FilesViewModel
import ids.IdGenerator
import todoitem.TodoItemKt
import viewmodel.TodoListState
import app.todo.viewmodel.TodoListViewModel

class TodoItemContent(
    val lazyItemScope: LazyItemScope,
    val todoState: State<TodoListState>,
    val index: Int,
    val viewModel: TodoListViewModel,
    val draggedIndex: MutableState<Int?>,
    val context: Context,
    val text: String,
    val todo: Todo,
    val filesViewModel: FilesViewModel,
    val eventState: State<EventSystemState>,
    val eventSystemViewModel: EventSystemViewModel,
    val idGenerator: IdGenerator,
    val extraState: c0.i0_2,
    val isEnabled: Boolean,
    val toggleState: MutableState<Boolean>,
    val backgroundColor: MutableState<v0.s_2>
) : Function4<Kj.m, Boolean, Composer, Int, Unit> {

    override fun invoke(handleScope: Kj.m, isDragging: Boolean, composer: Composer, changed: Int) {
        var flags = changed
        // If the caller did not report whether handleScope changed (both low bits zero), the
        // composer is asked. It merges in 4 when handleScope changed and 2 when it is the same,
        // following Compose's change-flag convention.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(handleScope)) 4 else 2
        }
        // The body runs unless the masked flags equal 130, which is the value 2 plus the 0x80 bit.
        // For example, flags 2 masks to 2, which is not 130, so the row is composed. Flags 130
        // lets the composer skip the row.
        if (composer.shouldExecute((flags and 0x83) != 130, flags and 1)) {
            val remembered = composer.rememberedValue()
            val empty = Composer.Empty
            // The interaction source is created only when its slot still holds Composer.Empty.
            // Otherwise the remembered instance is reused.
            val interactionSource = (if (remembered == empty) C.z_2.f(composer) else remembered) as G.i_2
            val itemModifier = C2.c_2.f(lazyItemScope, Modifier, 2)
            val reorderEnabled = todoState.value.isReorderEnabled
            val currentIndex = index
            val indexChanged = composer.changed(currentIndex)
            var onDragStarted = composer.rememberedValue()
            // The start callback captures currentIndex and draggedIndex. It is rebuilt when the
            // index changes, so a moved row never reports a stale position.
            if (indexChanged || onDragStarted == empty) {
                onDragStarted = DragStartHandler(currentIndex, draggedIndex)
                composer.updateRememberedValue(onDragStarted)
            }
            val dragStarted = onDragStarted as (Any?) -> Unit
            val currentViewModel = viewModel
            val viewModelChanged = composer.changedInstance(currentViewModel)
            var onDragStopped = composer.rememberedValue()
            // changedInstance compares by identity, so a new view model instance rebuilds the stop
            // callback.
            if (viewModelChanged || onDragStopped == empty) {
                onDragStopped = DragStopHandler(currentViewModel)
                composer.updateRememberedValue(onDragStopped)
            }
            val handleModifier = handleScope.a(
                itemModifier, reorderEnabled, interactionSource, dragStarted,
                onDragStopped as () -> Unit, Kj.c_2.a_2.a
            )
            // Box node wrapping the todo item
            val measurePolicy = I.f_2.d(Alignment.TopStart, false)
            val compositeKeyHash = composer.compositeKeyHash
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            // The modifier built from the handle scope becomes the Box's modifier. This puts the
            // drag handling on the whole item.
            val materialized = androidx.compose.ui.c_2.c(handleModifier, composer)
            val constructor = ComposeUiNode.Constructor
            if (composer.applier == null) {
                Ae.e_2.x()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Ae.e_2.J(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
            Ae.e_2.J(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                A.q0_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Ae.e_2.J(ComposeUiNode.SetModifier, composer, materialized)
            // The background color is read inside composition, so writing to backgroundColor
            // recomposes this row.
            val totalBackgroundColor = backgroundColor.value.a
            TodoItemKt.TodoItem(
                context, text, index, todo, todoState, currentViewModel, filesViewModel, eventState,
                eventSystemViewModel, totalBackgroundColor, idGenerator, extraState, isEnabled, toggleState, composer, 0
            )
            composer.endNode()
        } else {
            // When skipping is allowed, the row keeps its previous output and the composer jumps
            // to the end of this group.
            composer.skipToGroupEnd()
        }
    }
}
