package block.project

/**
 * The block-project events' state changes: each list event merges the live list into the given
 * one, then adds or drops the item; each limit event sets its field.
 */
internal fun AddAppBlackListJob(list: ArrayList<String>, viewModel: BlockProjectViewModel, packageName: String) {
    list.addAll(viewModel.uiState.value.blackAppListLive)
    if (!list.contains(packageName)) list.add(packageName)
    viewModel.uiState.value = viewModel.uiState.value.copy(blackAppListLive = list)
}

internal fun RemoveAppBlackListJob(list: ArrayList<String>, viewModel: BlockProjectViewModel, packageName: String) {
    list.addAll(viewModel.uiState.value.blackAppListLive)
    list.remove(packageName)
    viewModel.uiState.value = viewModel.uiState.value.copy(blackAppListLive = list)
}

internal fun AddWebBlackListJob(list: ArrayList<String>, viewModel: BlockProjectViewModel, domain: String) {
    list.addAll(viewModel.uiState.value.blackWebListLive)
    if (!list.contains(domain)) list.add(domain)
    viewModel.uiState.value = viewModel.uiState.value.copy(blackWebListLive = list)
}

internal fun ChangeNotificationLimitJob(viewModel: BlockProjectViewModel, status: Boolean) {
    viewModel.uiState.value = viewModel.uiState.value.copy(notificationLimit = status)
}

internal fun ChangeStepNumberJob(viewModel: BlockProjectViewModel, num: Int) {
    viewModel.uiState.value = viewModel.uiState.value.copy(stepNumber = num)
}

internal fun ChangeTaskLimitJob(viewModel: BlockProjectViewModel, status: Boolean) {
    viewModel.uiState.value = viewModel.uiState.value.copy(taskTickLimit = status)
}

internal fun ChangeTimeLimitJob(viewModel: BlockProjectViewModel, value: Int) {
    viewModel.uiState.value = viewModel.uiState.value.copy(timeLimit = value)
}
