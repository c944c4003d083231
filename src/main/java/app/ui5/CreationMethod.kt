package app.ui5

/** The step of the to-do creation sheet: which choice or input it shows. */
enum class CreationMethod {
    SelectOptions,
    SelectTodoMethod,
    SelectAddFileMethod,
    ManualInput,
    AIInput,
}
