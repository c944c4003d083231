/*
 * Immutable UI state for the app list; every field defaults to empty or false.
 */
package app.blocker.viewmodel

import apps.AppInfo

data class AppListState(
    val appListLiveDb: List<AppInfo> = emptyList(),
    val isLoading: Boolean = false,
    val isEmpty: Boolean = false,
    val isError: Boolean = false,
    val populerAppList: List<String> = emptyList()
)
