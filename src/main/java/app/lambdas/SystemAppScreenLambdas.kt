package app.lambdas

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import app.blocker.viewmodel.AppListState
import app.blocker.viewmodel2.GBlockerState
import apps.AppInfo

/**
 * The apps the apps screen shows: those whose name holds the search text and, while the blocker
 * is pinned, only the apps it blocks. Read inside derivedStateOf, so it follows all three states.
 */
internal class AppFilterLambda(
    private val uiState: State<GBlockerState>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val appsState: State<AppListState>,
    private val searchText: State<TextFieldValue>,
) : () -> List<AppInfo> {
    override fun invoke(): List<AppInfo> {
        val query = searchText.value.text
        val blocker = uiState.value
        val pinned = blocker.blockerSingle?.pinned == true
        return appsState.value.appListLiveDb.filter { app ->
            app.appName.contains(query, ignoreCase = true) &&
                (!pinned || blocker.blackAppListLive.contains(app.packageName))
        }
    }
}

/** Writes each edit of the search field into its state. */
internal class QueryChangeLambda(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val searchText: MutableState<TextFieldValue>,
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        searchText.value = value
    }
}
