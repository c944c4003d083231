package ai.chat.actions

import app.todo.viewmodel.TodoState
import eventsystem.EventSystemState

/*
 * The names the project page's click handlers (ActionLambda) read on the selection state and the
 * page state.
 */

/** Set while the shown list has every item selected. */
val EventSystemState.allSelected: Boolean get() = selectAllSignal

/** The ids picked so far. */
val EventSystemState.selectedIds: List<String> get() = eventList

/** The page's shown tab ("aiChats", "files", "notes", "plans", "todos"). */
val TodoState.selectedTab: String get() = pagerID

val TodoState.aiChats get() = projectRelatedAIChatsLive

val TodoState.notes get() = projectRelatedNotesLive

val TodoState.plans get() = projectRelatedPlansLive

val TodoState.todos get() = todoListLive
