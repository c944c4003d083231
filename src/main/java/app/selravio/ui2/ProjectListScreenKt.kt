@file:JvmName("ProjectListScreenKt")

package app.selravio.ui2

import android.content.Context.MODE_PRIVATE
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.blocker.timelimit.ClickActions
import app.blocker.ui2.DispatchLambda
import app.buttons.ActionButtonComposable
import app.chat.actions.ToggleAction
import app.chat.events.FilesState
import app.compose.IconPainters
import app.dialog.ProjectDialog.ProjectDialogContent as ProjectDialog
import app.ui.modifier.scaledHeight as heightDp
import app.ui.modifier.scaledHeightIn as heightInDp
import app.ui.modifier.paddingDp
import app.ui.modifier.sizeDp
import app.ui.modifier.scaledSymmetricPadding as symmetricPaddingDp
import app.icons.IconResource
import app.icons.ThemeLocals
import app.plan.reminder.PlanLambdas
import app.resources.AppUtils
import app.serial.DividerComposable
import app.serial.DividerComposable.Block as Divider
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoState
import app.todo.viewmodel.TodoViewAction
import app.blocker.ui2.DispatchLambda as CheckBoxLambda
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.project.Project
import work.update.StateTask

@Composable
fun ProjectScaffold(
    uiState: State<TodoState>,
    uiFilesState: State<FilesState>,
    viewModel: TodoListViewModel,
    nColor: Color,
    darkMode: Boolean
) {

    val context= LocalContext.current
    val colors=ThemeLocals.colors.current
    val bgColor = if (darkMode) colors.darkAccent() else nColor
    val title= AppUtils.getStringResource(R.string.move)
    val textDesc= AppUtils.getStringResource(R.string.project_move_hint)
    // efButton and dfButton are always opposites. When isMoving is true, efButton is false and
    // dfButton is true, and the reverse when it is false.
    val efButton: Boolean =!uiState.value.isMoving
    val dfButton: Boolean =uiState.value.isMoving

    // The progress values are passed straight through from state. The dialog gets isMoving as the
    // progress-bar flag, currentTaskSize as the progress amount and maxTaskSize as its bound.
    val dismissButtonTaskProgressBar = uiState.value.isMoving
    val dismissButtonTaskSize =  uiState.value.maxTaskSize
    val dismissButtonTaskProgressSize = uiState.value.currentTaskSize

    // Keyed on uiState, viewModel and context, so the same StateTask object is reused across
    // recompositions and is rebuilt only when one of those references changes.
    val onDismissRequest = remember(uiState,viewModel,context) {
        StateTask(uiState, 5,viewModel,context)
    }
    // Keyed only on viewModel. The MoveCancelAction instance lives as long as the view model does,
    // and its kind is fixed at 0, the only kind its invoke accepts.
    val onConfirmation = remember(viewModel) {
        MoveCancelAction(viewModel, 0)
    }
    ProjectDialog(
        title,
        textDesc,
        onDismissRequest,
        onConfirmation,
        null,
        null,
        null,
        efButton,
        false,
        false,
        false,
        false,
        false,
        null,
        false,
        false,
        false,
        false,
        0,
        bgColor,
        darkMode,
        true,
        null,
        dismissButtonTaskProgressBar,
        false,
        false,
        0,
        0f,
        0.0f,
        dismissButtonTaskProgressSize,
        0.0f,
        dismissButtonTaskSize,
        0.0f,
        false,
        dfButton
    ) {
        // The trailing lambda is the dialog body. It gets the same State objects and view model,
        // so both levels read one source of truth.
        ProjectSections(uiState, uiFilesState, viewModel)
    }
}

@Composable
fun ProjectSections(uiState: State<TodoState>, uiFilesState:State<FilesState>, moveViewModel: TodoListViewModel){

    val colors= ThemeLocals.colors.current
    val context= LocalContext.current
    // Reads the theme flag from SharedPreferences on every composition. A missing "is_dark" key
    // counts as light mode.
    val primeSharedPreferences= context.getSharedPreferences("theme_pref", MODE_PRIVATE)
    val isDarkMode= primeSharedPreferences.getBoolean("is_dark", false)
    // remember has no keys, so the accent colour is chosen once, at first composition. Later
    // changes to dark mode or to the project's colorRandom do not recolour this dialog until it
    // leaves composition. In dark mode, darkAccent wins even when the project has its own colour.
    val color =    remember {
        mutableStateOf(
            when {
                isDarkMode -> colors.darkAccent()
                else -> {
                    // Use the project's own random color when it has one
                    val colorRandom =  uiState.value.projectSingle.colorRandom
                    if (colorRandom != null) DividerComposable.toColor(colorRandom)
                    else colors.projectColor()
                }
            }
        )
    }

    val verifyListTodoListIsEmpty = uiState.value.moveProjectListIsEmpty
    val projectsList = uiState.value.moveProjectList
    // Keyed on isMoving, so the title string is rebuilt each time a move starts or ends. Other
    // state changes keep the cached text.
    val title =    remember(uiState.value.isMoving) {
        mutableStateOf(
            when {
                uiState.value.isMoving ->
                    context.getString(R.string.text_project_move)

                else ->
                    context.getString(R.string.disp_text_regular_project)

            }
        )
    }

    val shapeRadius = 10f
    val shape= RoundedCornerShape(shapeRadius.dp)
    // Clipped and painted with the same 10-radius corners. The height is held between the scaled
    // equivalents of 100 and 500, so a long project list scrolls inside that limit.
    Column(modifier = Modifier
        .clip(shape)
        .wrapContentHeight()
        .fillMaxWidth()
        .heightInDp(100f, 500f)
        .background(colors.surface(), RoundedCornerShape(shapeRadius.dp)))
    {
        val smallPadding = 5f
        app.countries.styledText(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .symmetricPaddingDp(horizontal = shapeRadius)
                .paddingDp(start = smallPadding, top = smallPadding),
            text = title.value,
            fontSize = 18,
            style = FontWeight.Normal,
            fontColor = colors.accent(),
            textAlign = TextAlign.Center
        )
        Divider(modifier = Modifier
            .heightDp(0.5f)
            .fillMaxWidth()
            .background(colors.outline()))
        if (uiState.value.todoListLive.isNotEmpty() || uiState.value.projectRelatedNotesLive.isNotEmpty() || uiState.value.projectRelatedPlansLive.isNotEmpty() ) {
            Row(modifier = Modifier
                .symmetricPaddingDp(horizontal = shapeRadius)
                .paddingDp(end = shapeRadius, bottom = shapeRadius)) {
                if (uiState.value.todoListLive.isNotEmpty()) {
                    // The first argument is the checked flag from state. The remembered lambda is
                    // keyed on uiState and moveViewModel, so the same callable is reused while
                    // those references stay the same.
                    ActionButtonComposable(
                        uiState.value.moveTodosCheckBox,
                        AppUtils.getStringResource(R.string.move_selected_todos),
                        Modifier.wrapContentWidth(),
                        remember(uiState, moveViewModel) { CheckBoxLambda(3, moveViewModel, uiState) },
                        colors.textSecondary(),
                        getColorValue(color),
                        15,
                        horizontalArrangement = Arrangement.Start
                    )
                    // Each button is followed by a weighted spacer. The spacers share the leftover
                    // width equally, so the buttons spread across the row. With only one button,
                    // its spacer takes all the remaining width and pushes the button to the start.
                    Divider(modifier = Modifier
                        .weight(1f))
                }
                if (uiState.value.projectRelatedNotesLive.isNotEmpty()) {
                    ActionButtonComposable(
                        uiState.value.moveNotesCheckBox,
                        AppUtils.getStringResource(R.string.move_selected_notes),
                        Modifier.wrapContentWidth(),
                        remember(uiState, moveViewModel) { DispatchLambda(keyValue = 8, moveViewModel, uiState) },
                        colors.textSecondary(),
                        getColorValue(color),
                        15,
                        horizontalArrangement = Arrangement.Center
                    )
                    Divider(modifier = Modifier
                        .weight(1f))
                }
                if (uiState.value.projectRelatedPlansLive.isNotEmpty()) {
                    ActionButtonComposable(
                        uiState.value.movePlansCheckBox,
                        AppUtils.getStringResource(R.string.move_selected_plans),
                        Modifier.wrapContentWidth(),
                        remember(moveViewModel, uiState) { ToggleAction(moveViewModel,uiState,1) },
                        colors.textSecondary(),
                        getColorValue(color),
                        15,
                        horizontalArrangement = Arrangement.End
                    )
                    Divider(modifier = Modifier
                        .weight(1f))
                }
            }
        }
        // The files check reads uiFilesState, a separate State, while the chats check and every
        // checked flag read uiState. A change in either State can show or hide this row.
        if (uiFilesState.value.projectRelatedFilesLive.isNotEmpty() || uiState.value.projectRelatedAIChatsLive.isNotEmpty()) {
            Row(modifier = Modifier
                .symmetricPaddingDp(horizontal = shapeRadius)
                .paddingDp(end = shapeRadius, bottom = shapeRadius)) {
                if (uiFilesState.value.projectRelatedFilesLive.isNotEmpty()) {
                    ActionButtonComposable(
                        uiState.value.moveFilesCheckBox,
                        AppUtils.getStringResource(R.string.move_selected_files),
                        Modifier.wrapContentWidth(),
                        remember(moveViewModel, uiState, uiFilesState) { PlanLambdas(moveViewModel, uiState, uiFilesState, 7) },
                        colors.textSecondary(),
                        getColorValue(color),
                        15,
                        horizontalArrangement = Arrangement.Start
                    )
                    Divider(modifier = Modifier
                        .weight(1f))
                }
                if (uiState.value.projectRelatedAIChatsLive.isNotEmpty()) {
                    ActionButtonComposable(
                        uiState.value.moveAIChatsCheckBox,
                        AppUtils.getStringResource(R.string.move_selected_chats),
                        Modifier.wrapContentWidth(),
                        remember(moveViewModel, uiState) { ClickActions(8,moveViewModel, uiState) },
                        colors.textSecondary(),
                        getColorValue(color),
                        15,
                        horizontalArrangement = Arrangement.End
                    )
                    Divider(modifier = Modifier
                        .weight(1f))
                }
            }

        }
        // A faint full-width line, the divider colour at 20% alpha, separates the toggles from the
        // project list.
        Divider(modifier = Modifier
            .heightDp(1f)
            .fillMaxWidth()
            .background(color = colors.divider().copy(alpha = 0.2f)))

        // projects item
        if (!uiState.value.isMoving) {
            when {
                // The choice uses the moveProjectListIsEmpty flag, not projectsList.size. If the
                // flag says the list is not empty while the list has no entries, the LazyColumn
                // draws nothing.
                !verifyListTodoListIsEmpty ->
                    LazyColumn(modifier = Modifier
                        .paddingDp(end = shapeRadius, bottom = shapeRadius)) {
                        // Items are created by index into projectsList, which is read once per
                        // composition of ProjectSections.
                        items(projectsList.size) {item ->
                            val project = projectsList[item]
                            ProjectRow(project,uiState, moveViewModel, getColorValue(color))
                        }
                    }
                else -> {
                    Box(
                        modifier = Modifier
                            .heightDp(150f), contentAlignment = Alignment.Center
                    ) {
                        app.countries.styledText(modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .symmetricPaddingDp(horizontal = smallPadding),
                            text = AppUtils.getStringResource(R.string.project_list_is_empty),
                            fontSize = 16,
                            fontColor = colors.accent(),
                            style = FontWeight.W700,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}

/**
 * Reading color.value inside a composable subscribes that composition to the state. A change to
 * the stored colour would recompose the callers.
 */
fun getColorValue(color: MutableState<Color>): Color {
    return color.value
}

@Composable
fun ProjectRow(project: Project, uiState: State<TodoState>, viewModel: TodoListViewModel, color: Color){

    val colors=ThemeLocals.colors.current
    val context= LocalContext.current
    // The three states are rebuilt when the selected project or this row's project id changes.
    // With no project selected, the safe call yields null, so the row shows the empty tick unless
    // project.id is itself null.
    val (currentProjectCheckBox, checkedImage,description) =
        remember(uiState.value.moveProjectSingle, project.id) {
            Triple(
                mutableStateOf(
                    uiState.value.moveProjectSingle
                ),
                mutableIntStateOf(
                    if (uiState.value.moveProjectSingle?.id == project.id)
                        IconResource.TickCircleFill.resId
                    else IconResource.TickCircleEmpty.resId
                ),
                mutableStateOf(
                    if (uiState.value.moveProjectSingle?.id == project.id)
                        context.getString(R.string.project_already_move_from)
                    else context.getString(R.string.project_move_to)
                )
            )
        }
    // The whole row is the tap target, with a minimum height of a scaled 50. fillMaxSize follows
    // the minimum-height modifier in the chain.
    Row(modifier = Modifier
        .clip(shape= RoundedCornerShape(10.dp))
        .fillMaxWidth()
        .heightInDp(50f)
        .fillMaxSize()
        .clickable {
            // The row does not change its own icon. If moveSingleProject updates moveProjectSingle
            // in state, the remember key changes and the tick and description are rebuilt.
            viewModel.moveSingleProject(project)
        },
        verticalAlignment = Alignment.CenterVertically) {
        val horizontalPadding = 5f
        // The name takes weight 4 of the row's width, and the fixed-size icon column gets the
        // rest. projectName must not be null, because the !! operator throws NullPointerException
        // on null.
        app.countries.styledText(modifier = Modifier
            .weight(weight = 4f, fill = true)
            .wrapContentHeight()
            .fillMaxWidth()
            .symmetricPaddingDp(horizontal = horizontalPadding),
            text = project.projectName!!,
            fontSize = 20,
            fontColor = colors.accent(),
            style = FontWeight.W700
        )
        Column(
            modifier = Modifier
                .sizeDp(40f)
                .symmetricPaddingDp(horizontal = horizontalPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            // The painter comes from the remembered resource id, filled or empty tick. The
            // matching description string is passed for accessibility.
            app.compose.IconButtonHelper(
                imagePainter = IconPainters.painterFor(checkedImage.value),
                iconDescription = description.value,
                color = color,
                modifier = Modifier.fillMaxSize()

            )
        }

    }
}

/** The move dialog's cancel (kind 0): drops the chosen project and the checked kinds. */
class MoveCancelAction(private val viewModel: TodoListViewModel, private val kind: Int) : () -> Unit {
    /**
     * Being a () -> Unit, this object can go wherever a plain callback is expected and can be
     * remembered as one stable instance.
     */
    override fun invoke() {
        // Only kind 0 is supported. Any other value throws when the action is invoked, not when
        // the object is built.
        if (kind != 0) throw UnsupportedOperationException("kind $kind")
        viewModel.onEvent(TodoViewAction.MoveCancel)
    }
}
