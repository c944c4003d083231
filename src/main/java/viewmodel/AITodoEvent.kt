package viewmodel

import app.ui5.CreationMethod

/** What the AI to-do sheet (InsertAITodo) asks of the to-do view model. */
sealed class AITodoEvent {
    /** The model picked in the sheet's selector, by the name the selector shows. */
    data class ChangeModel(val model: String) : AITodoEvent()

    /** The prompt to make a to-do list from. */
    data class SendPrompt(val prompt: String) : AITodoEvent()

    /** The creation sheet's next step. */
    data class NavigateTo(val destination: CreationMethod) : AITodoEvent()
}
