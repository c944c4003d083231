/*
 * Renders either a list of dropdown menu items or an animated project menu, chosen by kind. Kinds
 * 0 and 1 loop over the items list and give each row a remembered click action and a themed
 * rectangular background. They differ in the action builder, the content renderer and, for kind 1,
 * an extra row style. Any other kind reads items as a ProjectListViewModel and selected as holding
 * a ProjectState, whose isMenuVisible flag drives a vertical expand or shrink.
 */
package app.actions4

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import components.CustomDropdownMenuItem
import app.aichat3.OptionsMenuContent
import app.blocker.ui2.DispatchLambda
import app.settings.DropdownItemContent
import app.menu.DropdownMenuModel
import app.ui.modifier.menuItemStyle
import aichat.bars.MenuLambda
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import app.icons.ThemeColors
import app.todo.view.TodoItemAction

/**
 * 下拉菜单与列表项的内容：kind 0、1 为菜单项列表，其余为带展开动画的项目菜单
 */
class MenuContentLambda private constructor(
    private val kind: Int,
    private val items: Any,
    private val colors: ThemeColors,
    private val selected: MutableState<*>
) {
    /**
     * This constructor accepts any kind. Kinds 0 and 1 must come with a list of DropdownMenuModel,
     * because invoke casts items without checking and a mismatch fails at runtime.
     */
    constructor(kind: Int, selected: MutableState<*>, items: List<*>, colors: ThemeColors) :
        this(kind, items, colors, selected)

    /**
     * This constructor always uses kind 2, so invoke takes the project menu branch, which also
     * requires selected to hold a ProjectState.
     */
    constructor(selected: MutableState<*>, colors: ThemeColors, items: ProjectListViewModel) :
        this(2, items, colors, selected)

    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                val menuItems = items as List<DropdownMenuModel>
                for (item in menuItems) {
                    // The remember call is keyed on item, so the click action is rebuilt only when
                    // that item changes and not on every recomposition.
                    val onSelect: Function0<Unit> = androidx.compose.runtime.remember(item) { TodoItemAction(8, item, selected) }
                    val theme = colors
                    val background = theme.menuBackground()
                    CustomDropdownMenuItem(
                        onSelect,
                        Modifier.background(background, RectangleShape).wrapContentSize(),
                        false,
                        PaddingValues(start = 5.dp, end = 5.dp)
                    ) {
                        DropdownItemContent(item, theme)
                    }
                }
            }
            1 -> {
                val menuItems = items as List<DropdownMenuModel>
                for (item in menuItems) {
                    val onSelect: Function0<Unit> = androidx.compose.runtime.remember(item) { DispatchLambda(10, item, selected) }
                    val theme = colors
                    val background = theme.menuBackground()
                    CustomDropdownMenuItem(
                        onSelect,
                        Modifier.background(background, RectangleShape).menuItemStyle(35).wrapContentSize(),
                        false,
                        PaddingValues(start = 5.dp, end = 5.dp)
                    ) {
                        // OptionsMenuContent builds a content object, which is then invoked with
                        // this row's content receiver.
                        OptionsMenuContent(item, theme)(this)
                    }
                }
            }
            else -> {
                val viewModel = items as ProjectListViewModel
                val state = selected.value as ProjectState
                // 按 ProjectState 的可见状态展开或收起项目菜单
                AnimatedVisibility(
                    visible = state.isMenuVisible,
                    enter = expandVertically(tween(500)),
                    exit = shrinkVertically(tween(500))
                ) {
                    // The menu is composed only while visible or animating; expanding and
                    // collapsing each take 500 milliseconds.
                    MenuLambda(viewModel, colors)
                }
            }
        }
    }
}
